/*
 * An activity whose onCreate only sets its layout, while its other methods touch neither the view
 * nor any state. They fall into a few kinds: static methods that print a greeting and ignore their
 * argument array, loops that count to ten with an empty body, methods that always throw, and clock
 * checks that print which way time moved between readings. The remaining getters each return a
 * fresh Date.
 */
package galrirex.yi.wallpaper.ui.agsmqx23;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import galrirex.yi.wallpaper.R;

public class Aewqqa0Activity extends Activity {

    /**
     * The args array is never read; the same line is printed whatever is passed, including null.
     */
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public void spinCount() {
        // The loop body is empty, so the method returns after ten iterations with no visible
        // effect.
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // The layout is the only thing set up; the activity keeps no fields.
        setContentView(R.layout.ic_galrirex_yi_wallpaper_ui_agsmqx23_activity_aewqqa0);
    }

    /**
     * The try block always throws, so the catch always runs and the method never returns normally.
     * Callers get a RuntimeException whose cause is the checked Exception with message "Failed".
     */
    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void inspectClockOrder() {
        // Each comparison below takes a fresh reading, so the clock is read up to three times.
        // Example: start is 1000 and the second read gives 1000, so the first test fails; the
        // third read gives 1001, so the equality test also fails and the last message prints.
        long start = System.currentTimeMillis();
        
        // The wall clock can be set back, so a later reading below the first is possible and
        // reaches this branch.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTodayDate() {
        // A new Date is built on each call with the time at millisecond precision, so two calls
        // can return different values.
        return new Date();
    }

    public Date getCurrentTimestamp() {
        return new Date();
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Wrapping lets the checked exception leave a method that declares no throws clause.
     */
    public void throwOnPurpose() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    /**
     * Prints the same line as showHello; the argument is ignored.
     */
    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public void probeClockSkew() {
        long start = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    public void waitTicks() {
        for (int i = 0; i < 10; i++) {}
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    public void checkClockDrift() {
        // Uses the same three-reading comparison; which message prints depends only on when each
        // read lands, not on any field.
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockMonotonic() {
        long ts = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void compareClockTicks() {
        long snapshot = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void examineClock() {
        long base = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < base) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void loopIdle() {
        // Ten empty iterations; the counter is local, so nothing outlives the call.
        for (int i = 0; i < 10; i++) {}
    }

    public void assertTimeMoves() {
        long t0 = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void delayLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    /**
     * Being static, it needs no activity instance and touches no activity state.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void monitorClockStep() {
        long before = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void testTimeOrder() {
        long initial = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the other throwing methods, any statement placed after a call to it in the caller is
     * never reached.
     */
    public void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public Date getNowDate() {
        return new Date();
    }

    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    public Date getDateStamp() {
        return new Date();
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date, so a caller can change the returned object without affecting
     * later calls.
     */
    public Date getCurrentDateNow() {
        return new Date();
    }
}
