package com.huawei.hms.support.api.entity.game;

/** Stand-in for HMS's signed-in game player (Huawei's SDK is not served here). */
public class GameUserData {
    private final String playerId;
    private final int isAuth;
    private final String ts;
    private final String gameAuthSign;
    private final int playerLevel;

    /** isAuth: 1 when HMS has verified the player and signed gameAuthSign. */
    public GameUserData(String playerId, int isAuth, String ts, String gameAuthSign, int playerLevel) {
        this.playerId = playerId;
        this.isAuth = isAuth;
        this.ts = ts;
        this.gameAuthSign = gameAuthSign;
        this.playerLevel = playerLevel;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getTs() {
        return ts;
    }

    public String getGameAuthSign() {
        return gameAuthSign;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }
}
