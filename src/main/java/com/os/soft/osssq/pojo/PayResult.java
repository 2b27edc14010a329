package com.os.soft.osssq.pojo;

/**
 * The answer of an Alipay payment, read from its text "resultStatus={..};memo={..};result={..}".
 * resultStatus 9000 is paid, 8000 pending, 6001 cancelled, 6002 network error.
 */
public class PayResult {
	private static final String STATUS_PREFIX = "resultStatus={";
	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith(STATUS_PREFIX) && part.endsWith("}")) {
				resultStatus = part.substring(STATUS_PREFIX.length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
