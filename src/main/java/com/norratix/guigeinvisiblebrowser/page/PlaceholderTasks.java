/*
 * Groups standalone routines that share no state and need no call order. There are static printers
 * that ignore their argument and write one line, methods that throw a wrapped exception, and
 * methods that read the clock repeatedly and print how the readings compare. There are also empty
 * counted loops and factories for the current Date. No method calls another method in the class,
 * so each can be used or changed on its own.
 */
package com.norratix.guigeinvisiblebrowser.page;

import java.util.Date;

/**
 * No fields are declared, so instances carry no state and each instance method behaves the same on
 * any object.
 */
public class PlaceholderTasks {

    /**
     * args is never read, so null and an empty array are both accepted; println writes Hello
     * followed by the system line separator.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1; all twenty-five printHello methods differ only in name.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Being static, it needs no instance: PlaceholderTasks.printHello5(null) prints one Hello
     * line.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Writes to whatever stream System.out holds at the time of the call, so output redirected
     * with System.setOut lands there.
     */
    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello16(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello17(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello18(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello19(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello20(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello21(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello22(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello23(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello24(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello25(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always exits by throwing. Wrapping the checked Exception in a RuntimeException means no
     * throws clause is needed. The thrown message is the cause's toString, java.lang.Exception:
     * Failed, and getCause returns the inner Exception.
     */
    public void throwWrapped1() {
        // A new cause is created on each call, so its stack trace starts in this method rather
        // than being shared across calls.
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Reads the clock once for startTime and again for the first test, then a third time only if
     * the first test is false, so each comparison uses its own fresh reading.
     */
    public void logTimeOrder1() {
        long startTime = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, which steps backward if the system clock is set
        // earlier; that is the only way this branch runs.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // Reached when the second reread falls in the same millisecond as startTime, for
            // example start 1000 and reread 1000.
            System.out.println("Time stood still!");
        } else {
            // Any later reread lands here, for example start 1000 and reread 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new mutable Date holding the current time to the millisecond; because each call
     * allocates its own object, a caller changing it with setTime affects no other caller.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Same as currentDate1; two quick calls give distinct objects that compare equal when made in
     * the same millisecond.
     */
    public Date currentDate2() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9, ten passes with an empty body, then returns; nothing outside the loop
     * is read or written.
     */
    public void emptyLoop1() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as throwWrapped1; a caller that catches RuntimeException finds the Exception through
     * getCause.
     */
    public void throwWrapped2() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void emptyLoop2() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as throwWrapped1; since it never returns normally, statements after a call to it in the
     * same block never run.
     */
    public void throwWrapped3() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Same as throwWrapped1; calling getCause().getMessage() on the caught exception gives Failed.
     */
    public void throwWrapped4() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as emptyLoop1; the bound is the literal 10, so the pass count never depends on input.
     */
    public void emptyLoop3() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as throwWrapped1; the return type is void, yet no path reaches the closing brace.
     */
    public void throwWrapped5() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void throwWrapped6() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void emptyLoop4() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as logTimeOrder1; when both rereads land in the start millisecond it prints Time stood
     * still!
     */
    public void logTimeOrder2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as logTimeOrder1; exactly one of the three messages is printed per call.
     */
    public void logTimeOrder3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop5() {
        for(int i=0; i<10; i++){}
    }

    public void throwWrapped7() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as logTimeOrder1. For example, with start 5000 the first reread 5000 is not less and a
     * second reread of 5001 is not equal, so the forward message prints even though the first
     * reread matched.
     */
    public void logTimeOrder4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped8() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as currentDate1; getTime on the result equals the System.currentTimeMillis value read
     * when the Date was built.
     */
    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same as logTimeOrder1; the messages are fixed strings, so the output shows which branch ran
     * but not the readings.
     */
    public void logTimeOrder5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped9() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as emptyLoop1; i is incremented after each pass, so the body runs for 0 through 9 and
     * the test fails at 10.
     */
    public void emptyLoop6() {
        for(int i=0; i<10; i++){}
    }

    public void logTimeOrder6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop7() {
        for(int i=0; i<10; i++){}
    }

    public void emptyLoop8() {
        for(int i=0; i<10; i++){}
    }

    public void emptyLoop9() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as throwWrapped1; the wrapped exception's stack trace is captured where it is built,
     * inside this method.
     */
    public void throwWrapped10() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void throwWrapped11() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as logTimeOrder1; a clock adjustment between readings can steer the result to any of
     * the three branches.
     */
    public void logTimeOrder7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeOrder8() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop10() {
        for(int i=0; i<10; i++){}
    }

    public void emptyLoop11() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as logTimeOrder1; the else-if chain prints at most one message, and the final else
     * makes sure at least one prints.
     */
    public void logTimeOrder9() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped12() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as currentDate1; the Date is an instant, and time zone matters only when it is
     * formatted or printed.
     */
    public Date currentDate5() {
        return new Date();
    }

    public void throwWrapped13() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void emptyLoop12() {
        for(int i=0; i<10; i++){}
    }

    public Date currentDate6() {
        return new Date();
    }

    public void throwWrapped14() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void throwWrapped15() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as logTimeOrder1; each println writes its message plus the system line separator.
     */
    public void logTimeOrder10() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeOrder11() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped16() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Same as logTimeOrder1; the readings are long milliseconds since the epoch, so equality means
     * the same millisecond, not the same instant.
     */
    public void logTimeOrder12() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeOrder13() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeOrder14() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public void logTimeOrder15() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public void logTimeOrder16() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as emptyLoop1; int i cannot overflow here, since it stops at 10.
     */
    public void emptyLoop13() {
        for(int i=0; i<10; i++){}
    }

    public void emptyLoop14() {
        for(int i=0; i<10; i++){}
    }

    public void logTimeOrder17() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as logTimeOrder1; with the clock set back 2 ms between readings, start 8000 and reread
     * 7998 print Time travelling.
     */
    public void logTimeOrder18() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Same as throwWrapped1; a catch for Exception around the call also catches it, since
     * RuntimeException extends Exception.
     */
    public void throwWrapped17() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void throwWrapped18() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void emptyLoop15() {
        for(int i=0; i<10; i++){}
    }

    public void throwWrapped19() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public Date currentDate10() {
        return new Date();
    }

    public void emptyLoop16() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as throwWrapped1; printStackTrace on the caught exception shows the wrapper followed by
     * a Caused by section for the inner Exception.
     */
    public void throwWrapped20() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void emptyLoop17() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as logTimeOrder1; nothing in it throws, so each call prints one line and returns.
     */
    public void logTimeOrder19() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped21() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void logTimeOrder20() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeOrder21() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as logTimeOrder1; with start 9000 and a first reread of 8999, only the first test runs
     * and Time travelling prints.
     */
    public void logTimeOrder22() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeOrder23() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop18() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as throwWrapped1; each call throws a new wrapper object, so two caught exceptions are
     * never the same instance.
     */
    public void throwWrapped22() {
        Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    public void emptyLoop19() {
        for(int i=0; i<10; i++){}
    }

    /**
     * Same as emptyLoop1; the loop variable's scope ends with the for statement, so no other code
     * can observe it.
     */
    public void emptyLoop20() {
        for(int i=0; i<10; i++){}
    }
}
