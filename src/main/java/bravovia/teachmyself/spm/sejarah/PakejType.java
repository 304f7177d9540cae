/*
 * Plain holder pairing a row id with a package number and a set number; the setters store values
 * as given, with no checks.
 */
package bravovia.teachmyself.spm.sejarah;

// ini kelas pakej
public class PakejType
{
	private int pakejType_id;
	private int pakejNo;
	private int setNo;
	
	public int getPakejTypeId()
	{
		return pakejType_id;
	}
	
	public int getPakejNo()
	{
		return pakejNo;
	}
	
	public int getSetNo()
	{
		return setNo;
	}
	
	public void setPakejTypeId(int pakejT_id)
	{
		this.pakejType_id = pakejT_id;
	}
	
	public void setPakejNo(int paketNo)
	{
		this.pakejNo = paketNo;
	}
	
	public void setSetNo(int setNumbers)
	{
		this.setNo = setNumbers;
	}
}
