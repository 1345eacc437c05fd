// Stand-in for the progress SDK's (obfuscated) request type.
package i.b;

public interface b {
    void v();
}
