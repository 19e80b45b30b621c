/*
 * Reads SGF game-record text through one cursor p over its characters. getKey moves p past the
 * next ';' or ']' and returns the property name after it. getVal or getValList then reads the
 * bracketed value at p, and getVal counts B and W properties into tesu and stores SZ and HA.
 * Because p is shared and public, a value reader must follow the getKey that placed p, and
 * getValueOf resets p to 0.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

//SGF読み取り用クラス
public class IgoSgf
	{
	private char[] chars;
	public int p;
	private int tesu;
	private int handicap;
	private int ban_size;
	private String key = "";
	public IgoSgf(String data)
		{
		chars = data.toCharArray();
		p = 0;
		tesu = 0;
		}
	public int getTesu()
		{
		return tesu;
		}
	public int getHandicap()
		{
		return handicap;
		}
	/**
	 * With handicap below 2 an even tesu gives 1; with 2 or more the parity flips, so HA[2] after
	 * one move gives 1.
	 */
	public int getNextIsiIro()
		{
		if (handicap < 2)
			{
			if (tesu % 2 == 0)
				return 1;
			else
				return 2;
			}
		else
			{
			if (tesu % 2 == 1)
				return 1;
			else
				return 2;
			}
		}
	public String getKey()
		{
		if(chars.length < p)return "";
		char c;
		while (p < chars.length)
			{
			c = chars[p++];
			if(c == ';' || c == ']')break;
			// A ')' reached before any ';' or ']' returns ")" at once.
			if(c == ')')return ")";
			}
		String val="";
		while (p < chars.length)
			{
			c = chars[p++];
			// A further value of the same property, as in AB[aa][bb], keeps the key before it.
			if(c == '['){if(val.equals(""))val = key;break;}
			if(c == ';' || Character.isWhitespace(c))continue;
			val += String.valueOf(c);
			}
		key=val;
		return val;
		}
	public String getVal()
		{
		String val = "";
		char c;
		while (p < chars.length)
			{
			c = chars[p];
			if(c == ']'){break;}
			p++;
			val += String.valueOf(c);
			}
		if(key.equals("B") || key.equals("W"))
			{
			tesu++;
			}
		else if(key.equals("SZ"))
			{
			// Integer.parseInt throws NumberFormatException on a non-numeric SZ or HA value.
			ban_size=Integer.parseInt(val);
			}
		else if(key.equals("HA"))
			{
			handicap=Integer.parseInt(val);
			}
		return val;
		}
	public Vector getValList()
		{
		Vector list = new Vector();
		Point point;
		String val = "";
		char c;
		while (p < chars.length)
			{
			c = chars[p];
			if(c == ';'){break;}
			if(c == ']')
				{
				// Each letter's byte minus 96 gives a coordinate; in ASCII 'a' is 97, so "cd"
				// becomes (3, 4).
				byte points[] = val.getBytes();
				byte x = (byte)(points[0] - 96);
				byte y = (byte)(points[1] - 96);
				point = new Point(x,y);
				list.add(point);
				// The list ends with the property's last value; p stays on its ']'.
				if(p + 1 >= chars.length || chars[p + 1] != '['){break;}
				}
			else if(c == '[')
				{
				val = "";
				}
			else
				{
				val += String.valueOf(c);
				}
		    p++;
			}
		return list;
		}
	public int getBanSize()
		{
		String sz = getValueOf("SZ");
		if(sz.equals(""))
			{
			// Without an SZ property the board size defaults to 19.
			return 19;
			}
		else
			{
			return Integer.parseInt(sz);
			}
		}
	public String getValueOf(String key)
		{
		String k = "";
		p = 0;
		do
			{
			k = getKey();
			if(k.equals(""))
				{
				return "";
				}
			else
				{
				if(k.equals(key))
					{
					return getVal();
					}
				}
			}while(!k.equals(""));
		return "";
		}
	public void read()
		{
		String k = "";
		do
			{
			k = getKey();
			if(k.equals(""))
				{
				break;
				}
			else
				{
				getVal();
				}
			}while(!k.equals(""));
		}
	public String getLocate()
		{
		String locate = "";
		char c;
		if(chars.length < p)return "";
		while (p < chars.length)
			{
			c = chars[p++];
			if(c == '['){break;}
			}
		while (p < chars.length)
			{
			c = chars[p];
			if(c == ']'){break;}
			p++;
			locate += String.valueOf(c);
			}
		return locate;
		}
	}
