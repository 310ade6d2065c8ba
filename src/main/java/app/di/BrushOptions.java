package app.di;

import app.navigation.NavigationLambda;

import modules.DependencyModule;

public abstract class BrushOptions {
    public static final DependencyModule defaultFill;

    static {
        NavigationLambda navigationLambda = NavigationLambda.secondModules;
        // Built once at class load, from a fresh module set up by secondModules.
        DependencyModule module = new DependencyModule(false);
        navigationLambda.invoke(module);
        defaultFill = module;
    }
}
