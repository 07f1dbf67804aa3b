// Stand-in for the in-app billing helper's result (billing is not rebuilt).
package com.example.android.trivialdrivesample.util;

public class IabResult {
	private final boolean m_success;
	private final String m_message;

	public IabResult(boolean success, String message) {
		m_success = success;
		m_message = message;
	}

	public boolean isSuccess() {
		return m_success;
	}

	public boolean isFailure() {
		return !m_success;
	}

	@Override
	public String toString() {
		return m_message;
	}
}
