/*
 * Static Android logging helper: every level method funnels into printChunked, which splits the
 * message into 2000-character Log calls and then logs each stack frame of an optional throwable.
 * Output appears only while enabled is set; the short and formatted variants use the fixed default
 * tag.
 */
package app.strategy;

import android.util.Log;

import java.util.Formatter;

/**
 * DebugLog - 分块调试日志系统.
 * 
 * 1. 自动处理超长日志（>2000字符）并分块打印
 * 2. 支持异常堆栈跟踪的完整打印
 */
public class DebugLog {
	
	/**
	 * Defaults to false, so every level method stays silent until a caller sets it true.
	 */
	public static boolean enabled = false;
	
	private static String tag = "MobclickAgent";
	
	private static int maxChunkLength = 2000;
	
	public static void errorFormatted(String format, Object ...args) {
		try {
			// Text containing % goes through java.util.Formatter and is logged under the default
			// tag; a bad pattern throws into the catch below.
			if(format.contains("%")) {
				String formattedMSg = new Formatter().format(format, args).toString();
				error(tag, formattedMSg, null);
			}else {
				// Without %, the format string becomes the tag and the first argument, cast to
				// String, the message; an empty argument array or non-String first argument throws
				// instead.
				error(format, args != null ? (String)args[0] : "", null);
			}
			
		}catch(Throwable t) {
			// Formatting failures are logged as an error-level stack trace, still subject to
			// enabled.
			errorThrowable(t);
		}
	}
	
	public static void warnFormatted(String format, Object ...args) {
		try {
			if(format.contains("%")) {
				String formattedMSg = new Formatter().format(format, args).toString();
				warn(tag, formattedMSg, null);
			}else {
				warn(format, args != null ? (String)args[0] : "", null);
			}
		}catch(Throwable t) {
			errorThrowable(t);
		}
	}
	
	public static void errorThrowable(Throwable t) {
		error(tag, null, t);
	}
	
	public static void errorWithThrowable(String msg, Throwable t) {
		error(tag, msg, t);
	}
	
	public static void debug(String msg) {
		debug(tag, msg, null);
	}
	
	public static void info(String msg) {
		info(tag, msg, null);
	}
	
	public static void warn(String msg) {
		warn(tag, msg, null);
	}
	
	public static void error(String msg) {
		error(tag, msg, null);
	}
	
	public static void debug(String tag, String message, Throwable throwable) {
		if(enabled) {
			printChunked(2, tag, message, throwable);
		}
	}
	
	public static void info(String tag, String message, Throwable throwable) {
		if(enabled) {
			printChunked(3, tag, message, throwable);
		}
	}
	
	public static void warn(String tag, String message, Throwable throwable) {
		if(enabled) {
			printChunked(4, tag, message, throwable);
		}
	}
	
	public static void error(String tag, String message, Throwable throwable) {
		if(enabled) {
			printChunked(5, tag, message, throwable);
		}
	}
	
	/**
	 * 分块打印日志
	 * priority: 1=verbose, 2=debug, 3=info, 4=warn, 5=error
	 */
	private static void printChunked(int priority, String tag, String message, Throwable throwable) {
		if (message == null) {
			message = "";
		}
		int length = message.length();
		int i = 0;
		int chunkCount = 0;
		// pos is the exclusive end of the current chunk and i its start, both stepping by 2000;
		// e.g. 4500 characters print as 0–2000, 2000–4000, then 4000–4500.
		int pos = maxChunkLength;

		// At most 100 full chunks are printed; a message longer than 200,000 characters leaves the
		// loop without its tail.
		while (chunkCount < 100) {
			// A message of exactly 2000 characters, or an empty one, goes to the else branch and
			// prints in one call.
			if (length > pos ) {
				/**
				 * 打印日志
				 */
				switch(priority) {
					case 1:
						Log.v(tag, message.substring(i, pos));
						break;
					case 2:
						Log.d(tag, message.substring(i, pos));
						break;
					case 3:
						Log.i(tag, message.substring(i, pos));
						break;
					case 4:
						Log.w(tag, message.substring(i, pos));
						break;
					case 5:
						Log.e(tag, message.substring(i, pos));
						break;
					default:
						break;
				}
				
				pos += maxChunkLength;
				i += maxChunkLength;
				
				chunkCount++;
			} else {
				switch(priority) {
					case 1:
						Log.v(tag, message.substring(i, length));
						break;
					case 2:
						Log.d(tag, message.substring(i, length));
						break;
					case 3:
						Log.i(tag, message.substring(i, length));
						break;
					case 4:
						Log.w(tag, message.substring(i, length));
						break;
					case 5:
						Log.e(tag, message.substring(i, length));
						break;
					default:
						break;
				}
				
				break;
			}
		}

		/**
		 * 如果有真实异常正文,打印异常堆栈
		 */
		if(throwable != null) {
			StackTraceElement[] arrayOfStackTraceElement;
			// Only frames are logged, one line each; the throwable's own message and cause are not
			// printed.
			int j = (arrayOfStackTraceElement = throwable.getStackTrace()).length;
			
			for (int k = 0; k < j; k++) {
				StackTraceElement thisElement = arrayOfStackTraceElement[k];
				
				switch(priority) {
					case 1:
						Log.v(tag, "\t\tat\t" + thisElement.toString());
						break;
					case 2:
						Log.d(tag, "\t\tat\t" + thisElement.toString());
						break;
					case 3:
						Log.i(tag, "\t\tat\t" + thisElement.toString());
						break;
					case 4:
						Log.w(tag, "\t\tat\t" + thisElement.toString());
						break;
					case 5:
						Log.e(tag, "\t\tat\t" + thisElement.toString());
						break;
					default:
						break;
				}
			}
		}
	}
}
