package com.mg.pptzj.manager;

/**
 * Keeps the coin balance last reported by "1117" and whether a coin has been taken for the
 * current job.
 */
public class CoinDeductManager {

    private static CoinDeductManager instance;
    private boolean coinDeducted = false;

    private CoinDeductManager() {
    }

    public static synchronized CoinDeductManager getInstance() {
        if (instance == null) {
            instance = new CoinDeductManager();
        }
        return instance;
    }

    public void setCoins(int coins) {
        UserInfoStore.getInstance().setNetCoins(coins);
    }

    public int getAvailableCount() {
        return UserInfoStore.getInstance().getNetCoins();
    }

    public void setCoinDeducted(boolean coinDeducted) {
        this.coinDeducted = coinDeducted;
    }

    /**
     * A new consumption state was reported: the deduction mark of the finished job is dropped.
     */
    public void refresh() {
        coinDeducted = false;
    }
}
