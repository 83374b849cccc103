/*
 * An activity that only sets its layout in onCreate and keeps no fields. Its other methods are
 * independent of each other and of the view. Several return a new Date for the current time,
 * several throw a RuntimeException wrapping a checked Exception, and several run an empty ten-step
 * loop. Some static ones print a greeting, and some read the clock repeatedly and print whether
 * time went backwards, stood still or moved on.
 */
package galrirex.yi.wallpaper.ui.agsmqx23;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import galrirex.yi.wallpaper.R;

public class Cfcmxi8Activity extends Activity {

    public void checkClockDrift() {
        // Example trace: now is 5000. If the second read is 4999 after a clock adjustment, the
        // first message prints; if it is 5000, the third read decides between the second and last
        // messages.
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate() {
        // Returns the time at the moment of the call; nothing is cached between calls.
        return new Date();
    }

    public void throwWrapped() {
        // The exception is created and caught in the same method only to be rethrown wrapped, so
        // the result is always an unchecked RuntimeException carrying the original as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public Date getNowDate() {
        return new Date();
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void idleSpin() {
        // The loop counter runs from 0 to 9 and is then discarded.
        for (int i = 0; i < 10; i++) {}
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

    /**
     * args is not read; only the fixed greeting is printed.
     */
    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public Date getSystemDate() {
        return new Date();
    }

    public static void sendGreeting(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // The layout resource is the only setup; no listeners or data are bound.
        setContentView(R.layout.ic_galrirex_yi_wallpaper_ui_agsmqx23_activity_cfcmxi8);
    }

    public Date getDateStamp() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void compareClockMillis() {
        // Same pattern as checkClockDrift: the reading tested for equality is not the one tested
        // for less-than.
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTodayDate() {
        return new Date();
    }

    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void forceFailure() {
        // Because the body always throws, a caller that does not catch RuntimeException ends at
        // this call.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public Date getCurrentTimestamp() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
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

    public Date getDateValue() {
        // Every Date getter in this class behaves alike: the names differ, but each returns a new
        // instance built at call time.
        return new Date();
    }

    public void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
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

    /**
     * Prints to standard output with a trailing newline, whatever args holds.
     */
    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public Date getClockDate() {
        return new Date();
    }

    public void waitTicks() {
        // Ten iterations with no work, changing nothing outside the loop.
        for (int i = 0; i < 10; i++) {}
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public Date getDateNow() {
        return new Date();
    }

    public void assertTimeMoves() {
        // The middle message prints when the second and third reads both fall in the same
        // millisecond as t0.
        long t0 = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public Date getDateInstance() {
        return new Date();
    }

    public void rethrowFailure() {
        // Wraps and rethrows like the others, so it has no normal return path.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    public Date getRunDate() {
        return new Date();
    }

    public void wrapAndThrow() {
        // Behaves the same as failWrapped and the other throwing methods: the cause is an
        // Exception with message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }
}
