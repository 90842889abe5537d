package com.lornetor.mydownloader.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**************************************************************
* A simple icon which represent a triangle pointing upward.
**************************************************************/
public final class UpTriangleIcon
	implements Icon, SwingConstants{
		
	/**
	 * Icon size is 11 by 6, and the constructor derives the triangle's points from these values
	 * before any paint.
	 */
	private int width = 11;
	
	private int height = 6;
	
	private int [] xPoints = new int[3];	
	
	private int [] yPoints = new int[3];
	
	/********************************************************
	* Constructs a new UpTriangleIcon.
	********************************************************/
	public UpTriangleIcon(){
		// Initialize the edge points
		xPoints[0] = 0;
		yPoints[0] = height;
		// The array index sets the drawing order, not the assignment order: left base (0, 6), tip
		// (5, 0), right base (11, 6). The right corner's x equals the full width.
		xPoints[2] = width;
		yPoints[2] = height;
		xPoints[1] =  width/2;
		yPoints[1] = 0;
	}
	
	/********************************************************
	* Returns the height of the icon in pixels.
	* 
	* @return int, The height.
	********************************************************/
	public final int getIconHeight(){
		return height;	
	}
	
	/********************************************************
	* Returns the width of the icon in pixels.
	* 
	* @return int, The width.
	********************************************************/
	public final int getIconWidth(){	
		return width;
	}

	/********************************************************
	* Paints the icon at the specified location.
	* 
	* @param component Component, The parent component to which this icon
	* is associated.
	* @param graphics Graphics, The graphics object used for drawing.
	* @param x int, The X location of the icon.
	* @param y int, The Y location of the icon.
	********************************************************/
  public final void paintIcon(
		Component component
		, Graphics graphics
		, int x
		, int y
		){
    // The stored points stay relative to 0,0, and each paint shifts a fresh copy by x and y. The
    // component argument is not used.
    int i;    	
    	
		// Translates the points to the required location	  
	  int[] transXPoints = new int[xPoints.length];
	  int[] transYPoints = new int[yPoints.length];

	  	
	  for(i = 0; i< transXPoints.length; i++) {
	      transXPoints[i] = xPoints[i] + x;
	      transYPoints[i] = yPoints[i] + y;
	  }
	  
	  // Paint the triangle
  	graphics.setColor(Color.gray);
  	graphics.fillPolygon(transXPoints, transYPoints, transXPoints.length);				
  }
}
