/*
 * Value object for one ringtone entry: ids for the entry, its sound and its image, a title, a
 * resource name and a loop flag.
 */
package sec.sms.ringtones;

public class Ringtone {

	private int id;
	private int imageId;
	private int ringtoneId;
	private String title;
	private String resname;
	private boolean looped;
	
	/**
	 * Arguments come as ringtoneId before imageId, unlike the field order, so callers must pass
	 * them in this order.
	 */
	public Ringtone(int id, int ringtoneId, int imageId, String title,boolean loop,String rname) {
		this.id = id;
		this.ringtoneId = ringtoneId;
		this.imageId = imageId;
		this.title = title;
		this.looped = loop;
		this.resname=rname;
	}
	
	public int getId() {
		return id;
	}
	
	public int getImageId() {
		return imageId;
	}
	
	public int getRingtoneId() {
		return ringtoneId;
	}
	
	public String getTitle() {
		return title;
	}

	public String getResName() {
		return resname;
	}

	
	public void setId(int id) {
		this.id = id;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	
	public void setRingtoneId(int ringtoneId) {
		this.ringtoneId = ringtoneId;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Looped and the resource name are set only by the constructor; no setter changes them.
	 */
	public boolean getLooped(){
		return looped;
	}
}
