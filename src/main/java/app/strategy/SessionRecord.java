package app.strategy;

/**
 * 会话记录: 上次触发(发送)的时间, 各间隔条件据此判断
 */
public class SessionRecord {

	/**
	 * Time of the last send, in System.currentTimeMillis() terms; 0 until the first one.
	 */
	public long lastTime = 0;

}
