package com.jalreto.driver.client.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求线程池
 */
public class TaskThreadGroup {
	private static TaskThreadGroup instance;

	private ExecutorService executor = Executors.newCachedThreadPool();

	public static synchronized TaskThreadGroup getInstance() {
		if (instance == null)
			instance = new TaskThreadGroup();
		return instance;
	}

	public void execute(Task task) {
		executor.execute(task);
	}
}
