package de.sytevel.games.dice3d.admob;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
