/*
 * Builds a Koin module once, when the class loads, by running NavigationLambda.defaultModules on a
 * new Module and exposing the result as defaultStroke.
 */
package app.di;

import app.navigation.NavigationLambda;

import org.koin.core.module.Module;

public abstract class FillOptions {
    public static final Module defaultStroke;

    static {
        NavigationLambda navigationLambda = NavigationLambda.defaultModules;
        Module module = new Module(false);
        navigationLambda.invoke(module);
        defaultStroke = module;
    }
}
