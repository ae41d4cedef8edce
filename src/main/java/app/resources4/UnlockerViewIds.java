package app.resources4;

/**
 * View ids that the PIN row's binding (VPinRowBinding) reads as literals matching no other table;
 * named here by their use so the build pins them.
 */
public final class UnlockerViewIds {
    public static int pinFirstText = 2131362132;
    public static int pinSecondText = 2131362335;
    public static int pinThirdText = 2131362541;
    public static int pinFourthText = 2131362608;
}
