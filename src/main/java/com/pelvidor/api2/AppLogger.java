/*
 * Writes Android log messages tagged with the simple class name of the code that called log, and
 * appends that caller's method name and a "(Class.java:line)" location to the text. log gets these
 * details from callerInfo, which reads a fixed depth of the current thread's stack, and then
 * chooses the Log method by level.
 */
package com.pelvidor.api2;

import android.util.Log;

public class AppLogger {
    /**
     * Global switch checked on every call; setting it false silences all levels, but the stack is
     * still walked.
     */
    public static boolean enabled = true;

    public static void log(int level, String msg) {
        String[] callerInfo = callerInfo();
        String enclosedMsg = msg + " : " + callerInfo[1] + callerInfo[2];

        switch (level) {
            case 1:
                if (enabled) Log.v(callerInfo[0], enclosedMsg);
                break;
            case 2:
                if (enabled) Log.d(callerInfo[0], enclosedMsg);
                break;
            case 3:
                if (enabled) Log.i(callerInfo[0], enclosedMsg);
                break;
            case 4:
                if (enabled) Log.w(callerInfo[0], enclosedMsg);
                break;
            case 5:
                if (enabled) Log.e(callerInfo[0], enclosedMsg);
                break;
        }
    }

    /**
     * param[0] = 调用者类名 <br>
     * param[1] = 调用者方法名 <br>
     * param[2] = at (类名.java:行号) <br>
     */
    private static String[] callerInfo() {
        String callerClassName = "";
        String callerMethodName = "";
        String callerFileNameAndLineNumber = "";

        StackTraceElement[] callerStack = Thread.currentThread().getStackTrace();

        // Frame 4 is read as the caller of log, so this depth assumes log is called directly; an
        // extra wrapper method would shift which frame is reported. On a shorter stack all three
        // parts stay empty.
        if (callerStack.length < 5) {
            Log.e("MyLogger", "Stack is too shallow!!!");
        } else {
            callerClassName = callerStack[4].getClassName();
            callerMethodName = callerStack[4].getMethodName();
            // Built from the fully qualified class name, read before the trim below, and not from
            // the source file name.
            callerFileNameAndLineNumber =
                    " at (" + callerStack[4].getClassName()
                            + ".java:" + callerStack[4].getLineNumber() + ")";

            // trim name of caller
            callerClassName = callerClassName.substring(callerClassName.lastIndexOf(".") + 1);
            callerMethodName = callerMethodName + "()";
        }

        return new String[]{callerClassName, callerMethodName, callerFileNameAndLineNumber};
    }
}
