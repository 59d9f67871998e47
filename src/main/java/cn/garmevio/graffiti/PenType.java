/*
 * Lists pen kinds, each with a distinct power-of-two value except NONE, which is -1.
 */
package cn.garmevio.graffiti;

public enum PenType 
{
	NONE(-1),
	IMAGE(1), 
	LINE_COLOR(2),
	LINE_IMAGE(4),
	MOSAIC(8),
	ERASE(16);

	private final int m_value;  
    private  PenType( int   value )  {  this .m_value = value;  }  
    public final int GetValue() { return m_value; }  
};
