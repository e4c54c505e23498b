// 宿主平台日志的替身，基于java.util.logging
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log extends Logger {

    Log(String name) {
        super(name, null);
        setParent(Logger.getGlobal());
    }

    public boolean isInfoEnabled() {
        return isLoggable(Level.INFO);
    }

    public boolean isErrorEnabled() {
        return isLoggable(Level.SEVERE);
    }

    public boolean isDebugEnabled() {
        return isLoggable(Level.FINE);
    }

    public void error(String msg) {
        severe(msg);
    }

    public void debug(String msg) {
        fine(msg);
    }
}
