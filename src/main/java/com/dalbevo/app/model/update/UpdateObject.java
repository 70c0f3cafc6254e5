/*
 * Holds the version reply: data nests a static Data class with version and url strings, each
 * behind a getter and setter.
 */
package com.dalbevo.app.model.update;

import com.dalbevo.app.model.object.BaseObject;

/**
 * Reply of UPLOAD_APP_URL: data holds the latest version ("1.1") and its download link.
 */
public class UpdateObject extends BaseObject {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static, so it can be built without an enclosing UpdateObject.
	 */
	public static class Data {
		private String version;
		private String url;

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
