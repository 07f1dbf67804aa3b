// Stand-in for the in-app billing helper's result (billing is not rebuilt).
package com.example.android.trivialdrivesample.util;

public class IabResult {
	private final boolean m_success;

	public IabResult(boolean success) {
		m_success = success;
	}

	public boolean isSuccess() {
		return m_success;
	}

	public boolean isFailure() {
		return !m_success;
	}
}
