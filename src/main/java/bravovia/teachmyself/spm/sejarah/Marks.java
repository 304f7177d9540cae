package bravovia.teachmyself.spm.sejarah;

/**
 * One stored score row.
 */
public class Marks 
{
	/**
	 * Row id, separate from the score itself.
	 */
	private int marks_id; // id of the row in database. not the actual marks
	private int marks; // the actual marks
	/**
	 * Date and time have setters only; no getters are provided.
	 */
	private String date; // date inserted into the database
	private String time; // time inserted into the database
	
	public int getId() 
	{
		return marks_id;
	}

	public void setId(int marks_id) 
	{
		this.marks_id = marks_id;
	}

	public int getmarks() 
	{
		return marks;
	}

	public void setmarks(int value) 
	{
		this.marks = value;
	}
	
	public void setTime(String newTime)
	{
		this.time = newTime;
	}
	
	public void setDate(String createdDate) 
	{
		this.date = createdDate;
	}
}
