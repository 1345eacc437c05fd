// Stand-in for the progress SDK's (obfuscated) progress listener type.
package i.b;

public interface r {
    void a(b request, long current, long count);
}
