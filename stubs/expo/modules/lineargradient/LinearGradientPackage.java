package expo.modules.lineargradient;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class LinearGradientPackage implements org.unimodules.core.interfaces.Package {
}
