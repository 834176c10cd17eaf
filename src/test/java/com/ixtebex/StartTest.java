package com.ixtebex;

import org.junit.Test;

/** The start as CI runs it: the launcher activity, with no input. */
public class StartTest {
    @Test
    public void launcherStarts() throws Exception {
        new AppRun().start();
    }
}
