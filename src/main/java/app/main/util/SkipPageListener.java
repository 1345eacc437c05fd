package app.main.util;

/**
 * SplashAdHelper forwards the splash ad's skipNextPager call to this.
 */
public interface SkipPageListener {
    void skipNextPager();
}
