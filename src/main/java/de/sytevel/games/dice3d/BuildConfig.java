package de.sytevel.games.dice3d;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
