package app.di;

import app.navigation.NavigationLambda;

import modules.DependencyModule;

public abstract class SharedOptions {
    public static final DependencyModule defaultBrush;

    static {
        NavigationLambda navigationLambda = NavigationLambda.firstModules;
        // Built once at class load, from a fresh module set up by firstModules.
        DependencyModule module = new DependencyModule(false);
        navigationLambda.invoke(module);
        defaultBrush = module;
    }
}
