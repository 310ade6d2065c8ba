/*
 * Builds a Koin module once, when the class loads, by running NavigationLambda.secondModules on a
 * new Module and exposing the result as defaultFill.
 */
package app.di;

import app.navigation.NavigationLambda;

import org.koin.core.module.Module;

public abstract class BrushOptions {
    public static final Module defaultFill;

    static {
        NavigationLambda navigationLambda = NavigationLambda.secondModules;
        Module module = new Module(false);
        navigationLambda.invoke(module);
        defaultFill = module;
    }
}
