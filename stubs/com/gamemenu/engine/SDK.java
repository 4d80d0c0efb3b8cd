// Replacement for the game-menu SDK: init keeps the callbacks for the game's menus.
package com.gamemenu.engine;

public class SDK {
	static AbsSDK callbacks;

	public static void init(AbsSDK sdk) {
		callbacks = sdk;
	}
}
