// Stand-in for the pool game's activity: the game itself is not rebuilt here.
package com.forthblue.pool;

import android.app.Activity;

public class Main extends Activity {
}
