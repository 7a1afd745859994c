package modules;

/**
 * Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (not served): the
 * versions seen and the one chosen (1 remote, -1 local, 0 none).
 */
public class ResolveResult {
    public int remoteVersion;
    public int localVersion;
    public int selection;
}
