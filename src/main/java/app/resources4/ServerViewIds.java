package app.resources4;

/**
 * View ids that the server screen's bindings (FServerBinding, VServerPartitionBinding) read as
 * literals matching no other table; named here by their use so the build pins them.
 */
public final class ServerViewIds {
    public static int glServerCenter = 2131362145;
    public static int rvServerFolders = 2131362400;
    public static int rvServerUsers = 2131362404;
    public static int tvServerAction = 2131362575;
    public static int tvServerDetails = 2131362576;
    public static int tvServedFoldersTitle = 2131362577;
    public static int tvDeviceName = 2131362598;
    public static int tvConnectedUsersTitle = 2131362605;
    public static int tvServerHint = 2131362606;
    public static int tvPartitionPath = 2131362590;
    public static int tvPartitionAccess = 2131362594;
}
