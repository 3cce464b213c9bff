/*
 * Service-point record that Android components can pass to each other as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel move the six strings in one fixed order: id, name,
 * address, latitude, longitude, serviceTime. Both must keep the same order, or values land in the
 * wrong fields. getName and name both return name.
 */
package cn.org.obbenia.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service point on the map. Its id is also its key; latitude and longitude are decimal text.
 */
public class NetworkPositionInfo implements Parcelable {
	private String id;
	private String name;
	private String address;
	private String latitude;
	private String longitude;
	private String serviceTime;

	public String getId() {
		return id;
	}

	public String getKey() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String name() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String address() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String serviceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	/**
	 * No file descriptors are written, so the contents mask is 0.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(address);
		dest.writeString(latitude);
		dest.writeString(longitude);
		dest.writeString(serviceTime);
	}

	/**
	 * The platform finds the creator by this public static field named CREATOR.
	 */
	public static final Parcelable.Creator<NetworkPositionInfo> CREATOR = new Parcelable.Creator<NetworkPositionInfo>() {
		// Builds a fresh instance and reads straight into its fields, bypassing the setters, in
		// the order writeToParcel wrote them.
		public NetworkPositionInfo createFromParcel(Parcel source) {
			NetworkPositionInfo info = new NetworkPositionInfo();
			info.id = source.readString();
			info.name = source.readString();
			info.address = source.readString();
			info.latitude = source.readString();
			info.longitude = source.readString();
			info.serviceTime = source.readString();
			return info;
		}

		// Used when a list of these is read; every slot starts null.
		public NetworkPositionInfo[] newArray(int size) {
			return new NetworkPositionInfo[size];
		}
	};
}
