/*
 * Builds a Koin module once, when the class loads, by running NavigationLambda.firstModules on a
 * new Module and exposing the result as defaultBrush.
 */
package app.di;

import app.navigation.NavigationLambda;

import org.koin.core.module.Module;

public abstract class SharedOptions {
    public static final Module defaultBrush;

    static {
        NavigationLambda navigationLambda = NavigationLambda.firstModules;
        Module module = new Module(false);
        navigationLambda.invoke(module);
        defaultBrush = module;
    }
}
