/*
 * Maps exception classes to message resource ids and carries settings for reporting an error
 * through an EventBus. mapException registers class-to-resource pairs. resolveMessageRes looks a
 * throwable up in that mapping and returns fallbackRes when nothing matches. The remaining fields
 * are plain settings written by their setters.
 */
package app.ads;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.ExceptionToResourceMapping;

import android.content.res.Resources;
import android.util.Log;

public class ErrorMessageConfig {

	public final int fallbackRes;
	public final Resources resources;
	public final int defaultRes;
	public final ExceptionToResourceMapping messageMap;
	public boolean enabled = true;
	public Class<?> exceptionType;
	public String messageKey;
	public EventBus errorHandler;
	public int errorCode;

	public ErrorMessageConfig(
			final Resources resources, final int defaultRes, final int fallbackRes) {
		this.resources = resources;
		this.defaultRes = defaultRes;
		this.fallbackRes = fallbackRes;
		messageMap = new ExceptionToResourceMapping();
	}

	/**
	 * The lookup goes through EventBus's ExceptionToResourceMapping. Without a match it logs at
	 * debug level and returns fallbackRes, not defaultRes.
	 */
	public int resolveMessageRes(final Throwable t) {
		final Integer res = messageMap.mapThrowable(t);
		if (res != null) {
			return res;
		}

        Log.d(EventBus.TAG, "No specific message ressource ID found for " + t);
		return fallbackRes;
	}

	/**
	 * Returns this so mappings can be chained during setup; only mappings added before
	 * resolveMessageRes runs can match.
	 */
	public ErrorMessageConfig mapException(
			final Class<? extends Throwable> clazz, final int resId) {
		messageMap.addMapping(clazz, resId);
		return this;
	}

	public void disable() {
		enabled = false;
	}

	/**
	 * Falls back to the process-wide default EventBus when no handler has been set.
	 */
	public EventBus getErrorHandler() {
		return errorHandler != null ? errorHandler : EventBus.getDefault();
	}

	public void setErrorCode(int code) {
		this.errorCode = code;
	}

	public void setExceptionType(Class<?> exceptionType) {
		this.exceptionType = exceptionType;
	}

	public void setErrorHandler(EventBus eventBus2) {
		this.errorHandler = eventBus2;
	}

	public void setMessageKey(String messageKey) {
		this.messageKey = messageKey;
	}
}
