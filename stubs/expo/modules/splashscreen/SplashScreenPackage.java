package expo.modules.splashscreen;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class SplashScreenPackage implements org.unimodules.core.interfaces.Package {
}
