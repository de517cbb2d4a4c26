/*
 * Appends timestamped lines to a log file under the app's external files directory, writing each
 * line on its own thread and creating the directory and file on demand.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

    //Log文件路径
    public String logDir;
    public String fileName;
    public Context context;
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    public FileLogger(Context context) {
        this.context = context;
        fileName = StringDecoder.decode("");
    }

    public final void createLogFile() {
        // logDir stays null until this runs; LogTask.run calls it whenever the file it checks for
        // is absent.
        logDir = context.getExternalFilesDir(null).getAbsolutePath() + StringDecoder.decode("");

        File logDirFile = new File(logDir);
        if (!logDirFile.exists()) {
            logDirFile.mkdirs();
        }
        File logFile = new File(logDir, fileName);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeLog(String log) {
        // Each call starts a new thread, so the call returns at once and lines may reach the file
        // in a different order than the calls were made.
        LogTask task = new LogTask(log);
        task.start();
    }

    public class LogTask extends Thread {
        public String line;

        public LogTask(String log) {
            // The timestamp is taken when the task is built on the caller's thread, not when the
            // line is written.
            line = dateFormat.format(new Date())+StringDecoder.decode("") + log + " \n";
        }

        @Override
        public void run() {
            LogWriter writer = new LogWriter();
            File file = new File(logDir, fileName);
            //如果文件不存在，就创建
            if (!file.exists()) {
                createLogFile();
            }
            writer.appendToFile(logDir+fileName, line);
        }
    }

    public static class LogWriter {
        /**
         * Static and synchronized, so appends from concurrent LogTask threads are serialized on
         * the LogWriter class; the stream opens in append mode, keeping earlier content.
         */
        public static synchronized void appendToFile(String fileName, String text) {
            FileOutputStream fos = null;
            try {
                File targetFile = new File(fileName);
                fos = new FileOutputStream(targetFile, true);
                //写入要写入的信息
                fos.write(text.getBytes());
                fos.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
