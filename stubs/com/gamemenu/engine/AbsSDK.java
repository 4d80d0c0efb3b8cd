// The game-menu SDK's callbacks, which the game's menus call.
package com.gamemenu.engine;

public interface AbsSDK {
	void onExit();

	void onRate();

	void onShare();

	void onGameOver();

	void onGamePause();

	void onGameResume();

	void onGameNextLevel();

	void onShowInteristitial();

	void onShowBanner(int gravity);

	void onShowBanner();

	void onHideBanner();

	void onShowMore();

	void onShowAd(String provider);

	void myHandle(int message);

	void onGameMenuHome();

	void onBuy(String item);

	void onBuy(int what);

	void onShowVideo(int product);

	void onShowVideo(String category);

	void onShowVideo();
}
