/*
 * Holds a film's id, title, an identifier string and its pictures, and writes or reads them as a
 * sequence of writeUTF strings. The order is: id as text, title, picture count, then for each
 * picture its file name, extension, chunk count and image data in chunks of at most 100 chars. A
 * count of 0 stands for no pictures, and azon is neither written nor read.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class FilmképObjektum
{
	public Integer id;
	
    public String cím;

	public String azon;

	public FilmKép[] képek;

    private void initFields()
    {
    	id = -1;
    	cím = "";
    	azon = "";
    	képek = null;
    }

    public FilmképObjektum(Integer id, String cím, String azon, FilmKép[] képek)
    {
        initFields();
        
    	this.id = id;
        this.cím = cím;
        this.azon = azon;
        this.képek = képek;
    }

    public void FájlbaMent(DataOutputStream out) throws IOException
    {
		try
		{
			int zz;
			int pos;
			int i; 

			out.writeUTF(id.toString());

        	out.writeUTF(cím);

			if(képek != null)
			{
				out.writeUTF(képek.length + "");

				for(i = 0; i < képek.length; i++)
				{
					out.writeUTF(képek[i].fájlnév);
					out.writeUTF(képek[i].kiterjesztés);

					// image data is written in chunks of 100 chars, preceded by the chunk count
					zz = képek[i].képAdat.length() / 100;
					out.writeUTF(képek[i].képAdat.length() % 100 == 0 ? zz + "" : (zz + 1) + "");
					for(pos = 0; pos < zz; pos++)
					{
						out.writeUTF(képek[i].képAdat.substring(pos * 100, (pos + 1) * 100));
					}
					if(pos * 100 < képek[i].képAdat.length())
					{
						out.writeUTF(képek[i].képAdat.substring(pos * 100, képek[i].képAdat.length()));	
					}
				}
			}
			else
			{
				// A count of 0 reads back as null, so an empty array also comes back as null.
				out.writeUTF("0");
			}

			out.flush();
		}
		catch(Exception exc)
		{
			throw exc;
		}
    }

    public boolean FájlbólKiolvas(DataInputStream in)
	{
		try 
		{
			int zz;
			
			try
			{
				// An unreadable or non-numeric id is ignored and id keeps its previous value;
				// reading goes on with the title.
				id = Integer.parseInt(in.readUTF());
			}
			catch(Exception e)
			{
				
			}

        	cím = in.readUTF();

        	zz = Integer.parseInt(in.readUTF());
			if(zz != 0) 
			{
				képek = new FilmKép[zz];

				for(int i = 0; i < zz; i++)
				{
					képek[i] = new FilmKép();
					képek[i].fájlnév = in.readUTF();
					képek[i].kiterjesztés = in.readUTF();
					képek[i].képAdat = new StringBuilder(); 

					int részlet = Integer.parseInt(in.readUTF());
					for(int j = 0; j < részlet; j++)
					{
						// The chunks are appended in order to rebuild the image data that
						// FájlbaMent split.
						képek[i].képAdat.append(in.readUTF());
					}
				}
			}
			else 
			{
				képek = null;
			}
			
			return true;
		}
		catch(Exception exc) { return false; }
	}
}
