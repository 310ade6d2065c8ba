/*
 * An ImageFilter whose copy() creates a new instance through the public no-argument constructor.
 * The copy gets a new FilterConfig rebuilt from primaryValue and secondaryValue, while its
 * parameters and renderer stay null.
 */
package filters;

import filterconfig.FilterConfig;

import logging.TagLogger;

import parameters.FilterParameters;

import rendering.FilterRenderer;

public final class CloneableFilter implements ImageFilter {
    
    /**
     * The log tag is the class's simple name.
     */
    public static final TagLogger LOG = new TagLogger(CloneableFilter.class.getSimpleName());

    public FilterConfig config;
    public FilterParameters parameters = null;
    public FilterRenderer renderer = null;

    // Creates a fresh instance reflectively and copies only the config.
    public final CloneableFilter copy() {
        CloneableFilter clone;
        try {
            // Checked reflection failures are rethrown as RuntimeException; any exception thrown
            // by the constructor itself propagates unchecked from Class.newInstance.
            clone = CloneableFilter.class.newInstance();
        } catch (final IllegalAccessException e) {
            throw new RuntimeException("Filters should have a public no-arguments constructor.", e);
        } catch (final InstantiationException e) {
            throw new RuntimeException("Filters should have a public no-arguments constructor.", e);
        }

        // A null config leaves the clone's config null, since the field has no initializer.
        if (config != null) {
            clone.config = new FilterConfig(config.primaryValue, config.secondaryValue);
        }

        return clone;
    }
}
