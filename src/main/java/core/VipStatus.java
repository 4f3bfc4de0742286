package core;

/**
 * VIP state. Nothing in the app sets it, so it answers false unless a test's own call sets vip.
 */
public class VipStatus {
    public static boolean vip;

    public static boolean isVip() {
        return vip;
    }
}
