// Stand-in for Luban (top.zibin.luban), written from the app's calls.
package top.zibin.luban;

/** Says whether a path may be compressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
