/*
 * Builds one static LoadPath when the class loads, using Object for all three types with a single
 * DecodePath that has no decoders and a UnitTranscoder. Each instance also holds its own listener
 * map and pending reference.
 */
package app.subtitle;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import load.DecodePath;
import load.LoadPath;

import collection.CompactMap;

import transcode.UnitTranscoder;

public final class ConfigHolder {
    public static final LoadPath defaultConfig;
    public final CompactMap listeners = new CompactMap();
    public final AtomicReference pending = new AtomicReference();

    static {
        Class<Object> objectClass = Object.class;
        defaultConfig = new LoadPath(objectClass, objectClass, objectClass, Collections.singletonList(new DecodePath(objectClass, objectClass, objectClass, Collections.emptyList(), new UnitTranscoder(), null)), null);
    }
}
