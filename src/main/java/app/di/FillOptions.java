package app.di;

import app.navigation.NavigationLambda;

import modules.DependencyModule;

public abstract class FillOptions {
    public static final DependencyModule defaultStroke;

    static {
        NavigationLambda navigationLambda = NavigationLambda.defaultModules;
        // Built once at class load, from a fresh module set up by defaultModules.
        DependencyModule module = new DependencyModule(false);
        navigationLambda.invoke(module);
        defaultStroke = module;
    }
}
