/*
 * Implements r by calling v() on the passed b each time a is invoked. The two long arguments are
 * ignored.
 */
package app.main.progress;

import i.b.b;
import i.b.r;

public class ProgressCallback implements r {
    
    @Override
    public void a(b request, long current, long count) {
        request.v();
    }
}
