package com.bridenix.personalbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

/**
 * The app's start, step by step as Android takes it: the Application the manifest names is made
 * and created. Its constructor and onCreate are hidden native methods of the missing csnogznemu
 * library, so the start ends there with an UnsatisfiedLinkError; the launcher it would open next
 * stops at its own hidden constructor.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startEndsInTheHiddenNativeCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest Robolectric was given names the Application (Robolectric itself runs this test
        // under android.app.Application, since FABApplication can't be constructed).
        Properties config = new Properties();
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        Element manifestApplication = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0);
        String className = context.getPackageName() + manifestApplication.getAttribute("android:name");
        assertEquals(FABApplication.class.getName(), className);
        System.out.println("application: " + className);
        try {
            Application application = new Instrumentation().newApplication(getClass().getClassLoader(), className, context);
            application.onCreate();
            fail("the application was created");
        } catch (LinkageError e) {
            System.out.println(describe(e));
            assertTrue(describe(e), rootCause(e) instanceof UnsatisfiedLinkError);
            assertTrue(rootCause(e).getMessage(), rootCause(e).getMessage().contains("FABApplication.$csnogznemu$COI"));
        }

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        try {
            new Instrumentation().newActivity(getClass().getClassLoader(), launch.getComponent().getClassName(), launch);
            fail("the launcher was created");
        } catch (UnsatisfiedLinkError e) {
            System.out.println(describe(e));
            assertTrue(e.getMessage(), e.getMessage().contains("SplashActivity.$csnogznemu$Bd6da9263"));
        }
    }

    private static Throwable rootCause(Throwable e) {
        return e.getCause() == null ? e : rootCause(e.getCause());
    }

    private static String describe(Throwable e) {
        String text = "  " + e;
        return e.getCause() == null ? text : text + "\n  caused by " + describe(e.getCause()).trim();
    }
}
