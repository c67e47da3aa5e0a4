/*
 * Shows one image on an AWT canvas and saves images as JPEG files. An image comes either as an
 * Image or as a StringBuilder whose chars each hold one byte of encoded image data. kepBetoltes
 * decodes it, waits for it through a MediaTracker and keeps it in betoltottKep, which paint,
 * virtualisKepernyoreRajzol and the instance save method then read, so kepBetoltes must run first.
 * paint draws through an offscreen BufferedImage held in kep, while the static save path needs no
 * canvas and converts with toBufferedImage and hasAlpha. Each step drops its references and asks
 * the runtime for finalization and garbage collection, and OutOfMemoryError is rethrown after
 * cleanup.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.swing.ImageIcon;

public class KépVászon extends Canvas{
	/**
	 * Offscreen buffer sized to the canvas; paint fills it, draws it, then sets it back to null.
	 */
	BufferedImage kep;
	/**
	 * Image decoded or given by kepBetoltes; every drawing method and the instance save read it,
	 * so it must be set before they run.
	 */
	Image betoltottKep;
	/**
	 * Tracks betoltottKep under ID 0 so kepBetoltes can block until loading finishes; null when
	 * nothing is tracked.
	 */
	MediaTracker tracker;
	/**
	 * Stays -1 unless a value is given through the int constructor.
	 */
	public int index;
	
	private void init(){
		tracker = null;
		index = -1;
	}
	
	public KépVászon( int in ){
		init();
		index = in;
	}

	public KépVászon(){
		init();
	}

	@Override
	public void finalize(){
		felszabadít();
	}
	
	/**
	 * Drops the buffer and the tracked image, then disposes a graphics context if one can be had.
	 * getGraphics gives null when the canvas is not displayable, so the resulting exception is
	 * ignored. It then asks for finalization and GC; a second call finds tracker null and skips
	 * the removal.
	 */
	public void felszabadít(){
		kep = null;
		if( tracker != null ){ 
			tracker.removeImage( betoltottKep );
			betoltottKep = null;
			tracker = null;
		}
		try{ getGraphics().dispose(); }catch(Exception e){}
		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();
	}

	//A képet vagy a megadott Image-ből, vagy (ha az null) a bájtokat karakterenként
	//tároló StringBuilder-ből tölti be; a kép méreteit adja vissza.
	public Dimension kepBetoltes( StringBuilder képBájtTömörítettStrBlder, Color háttérszín, Image aKep ) throws OutOfMemoryError{
		setBackground( háttérszín );
		int imgHeight = 0;
		int imgWidth = 0;
		
		if( aKep == null ){ //Bájttömbből töltjük be
			StringBuilder képbájt = null;
			képbájt = képBájtTömörítettStrBlder; 
			// Each char carries one byte in its low 8 bits and the cast keeps only those bits, so
			// char 0x00FF becomes byte -1 and any higher bits are lost.
			byte[] bytes = new byte[képbájt.length()];
			ImageIcon icon = null;
			try{
				for( int i=0; i<képbájt.length(); i++ ) bytes[i] = (byte)(képbájt.charAt(i));
				icon = new ImageIcon(bytes);
			}catch(OutOfMemoryError e){
				icon = null;
				bytes = null;
				képbájt = null;
				throw e; 
			}
			
			képbájt = null;
			bytes = null;
			betoltottKep = null;
			// The byte copy is no longer needed once ImageIcon holds the data, so it is released
			// before the image is taken from the icon.
			Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
			try {
				betoltottKep = icon.getImage();	
			} catch (OutOfMemoryError e) {
				betoltottKep = null;
				throw e;
			}
			imgHeight = icon.getIconHeight();
			imgWidth = icon.getIconWidth(); 
			
			icon = null;
			Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		}else{
			betoltottKep = aKep;
			imgWidth = aKep.getWidth(this);
			imgHeight = aKep.getHeight(this);
		}
		
		try{
			// Any previous tracker is dropped before a new one is created for this image.
			if( tracker != null ){tracker = null; Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();}
			tracker = new MediaTracker( this );
			tracker.addImage( betoltottKep, 0 );
			// Blocks until the image under ID 0 finishes loading or fails; an InterruptedException
			// falls into the generic catch and the sizes are returned anyway.
			tracker.waitForID( 0 ); 
		}catch( OutOfMemoryError oome ){
			try{
				tracker.removeImage( betoltottKep );
			}catch(Exception exc){};
			betoltottKep = null;
			tracker = null; throw oome;
		}catch( Exception e ){ }	
		return new Dimension( imgWidth, imgHeight ); 
	}

	//Virtuális képernyőre rajzol, majd azt teszi ki a vászonra.
	@Override
	public void paint( Graphics g ){		
		// The canvas size at paint time decides the size of the offscreen buffer.
		Dimension meretek = getSize();
		int w = meretek.width;
		int h = meretek.height;
		Graphics2D g2 = null;
		try{
			g2 = virtualisKepernyotLetrehoz(w,h);
			virtualisKepernyoreRajzol( g2, w, h );
		}catch(OutOfMemoryError oome){
		}
		if( g2 != null ) g2.dispose(); g2 = null; 
		g.drawImage( kep, 0, 0, this );
		
		// The buffer is released after each paint, so the next paint creates a new one.
		kep = null;
		Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
	}
	
	public Graphics2D virtualisKepernyotLetrehoz( int w, int h ){
		Graphics2D g2 = null;
		// A new buffer is made when none exists or the size differs; for a 400x300 canvas an
		// existing 400x300 buffer is reused.
		if( kep == null || kep.getWidth() != w || kep.getHeight() != h ) kep = (BufferedImage)createImage(w,h);
		g2 = kep.createGraphics();
		g2.setBackground( getBackground() );
		g2.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
		// Clearing with the canvas background makes every area the image does not cover show that
		// colour.
		g2.clearRect(0,0, w,h );
		return g2;
	}

	public void virtualisKepernyoreRajzol( Graphics2D g2, int w, int h ){
		try{
			// Each side is capped at the image's own size. A 200x100 image on a 400x300 canvas is
			// drawn 200x100, an 800x600 image is scaled to 400x300, and an 800x100 image is drawn
			// 400x100, scaling only one axis.
			if( betoltottKep.getWidth(this) < w ) w = betoltottKep.getWidth(this);
			if( betoltottKep.getHeight(this) < h ) h = betoltottKep.getHeight(this);
			g2.drawImage( betoltottKep, 0, 0, w, h, this );
		}catch(OutOfMemoryError oome){}
	}
	
	/**
	 * Renders betoltottKep at full size into an opaque RGB image and writes it as JPEG to the path
	 * hova. A new TYPE_INT_RGB image starts all zero, so transparent parts of the source come out
	 * black.
	 */
	public void képetMentJPG( String hova, float minőség ) throws OutOfMemoryError, IOException{
		int width = betoltottKep.getWidth(this);
		int height = betoltottKep.getHeight(this);
		BufferedImage bufferedImage = null;
		try{
			bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		}catch(OutOfMemoryError e){
			bufferedImage = null;
			throw e;
		}
		Graphics2D g2d = bufferedImage.createGraphics();
		try{
			g2d.drawImage( betoltottKep, 0, 0, this );
		}catch(OutOfMemoryError e){
			bufferedImage = null;
			g2d.dispose(); g2d = null;
			throw e;
		}
		g2d.dispose( ); g2d = null;

	    try {
	        File file = new File( hova );
	          // A quality in (0, 1] selects explicit compression at that level; anything else,
	          // such as 0, 1.5 or NaN, falls back to ImageIO's default JPEG settings.
	          if( !( minőség > 0.0f && minőség <= 1.0f ) ) {
	                ImageIO.write(bufferedImage, "jpg", file);
	             } else {
	 	            
	                 ImageWriter writer = null;
	                 ImageWriteParam iwp = null;
	                 // The first writer registered for the format is used.
	                 Iterator iter = ImageIO.getImageWritersByFormatName("jpeg");   
	                 writer = (ImageWriter) iter.next();
	                 iwp = writer.getDefaultWriteParam();
	                 iwp.setCompressionMode( ImageWriteParam.MODE_EXPLICIT );
	                 iwp.setCompressionQuality(minőség);   
	                 
	                 FileImageOutputStream output = new FileImageOutputStream( file );
	                 writer.setOutput(output);
	                 IIOImage image = new IIOImage( bufferedImage, null, null);
	                 
	                 try{
	                     writer.write(null, image, iwp);
	                 }finally{
	                     output.close(); writer.dispose();
	                 }
	                 output = null;
	                 image = null;
	             } 
	         } catch (IOException e) { 
	            throw e;
	         }
	        bufferedImage = null;
	        Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
	}
	
	/**
	 * Decodes the char-per-byte data, writes it as JPEG without needing a canvas, and returns the
	 * decoded width and height.
	 */
	public static Dimension képetMentJPG( StringBuilder képBájtTömörítettStrBlder, String hova, float minőség ) throws IOException {
		StringBuilder képbájt = képBájtTömörítettStrBlder; 
		byte[] bytes = new byte[képbájt.length()];
		ImageIcon icon = null;
		try{
			for( int i=0; i<képbájt.length(); i++ ) bytes[i] = (byte)(képbájt.charAt(i));
			icon = new ImageIcon(bytes);
		}catch (OutOfMemoryError e) {
			képbájt = null;
			icon = null;
			bytes = null;
			throw e;
		}
		bytes = null;
		képbájt = null;
		Image betoltottKep = icon.getImage();
		// The sizes come from the icon, which loads the data while it is being constructed.
		int imgWidth = icon.getIconWidth(); 
		int imgHeight = icon.getIconHeight(); 
		icon = null;
		Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		
		BufferedImage bufferedImage = null;
		try{
			// toBufferedImage picks a screen-compatible format and keeps transparency when the
			// image has alpha.
			bufferedImage = toBufferedImage( betoltottKep );
		}catch (OutOfMemoryError e) {
			bufferedImage = null;
			betoltottKep = null;
			Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
			throw e;
		}
	    try {
	        File file = new File( hova );
	          // Same quality rule as the instance method: only (0, 1] uses explicit compression.
	          if( !( minőség > 0.0f && minőség <= 1.0f ) ) {
	                ImageIO.write(bufferedImage, "jpg", file);
	             } else {
	 	            
	                 ImageWriter writer = null;
	                 ImageWriteParam iwp = null;
	                 Iterator iter = ImageIO.getImageWritersByFormatName("jpg");   
	                 writer = (ImageWriter) iter.next();
	                 iwp = writer.getDefaultWriteParam();
	                 iwp.setCompressionMode( ImageWriteParam.MODE_EXPLICIT );
	                 iwp.setCompressionQuality(minőség);   
	                 
	                 FileImageOutputStream output = new FileImageOutputStream( file );
	                 writer.setOutput(output);
	                 IIOImage image = new IIOImage( bufferedImage, null, null);
	                 
	                 try{
	                     writer.write(null, image, iwp);
	                 }finally{
	                     output.close(); writer.dispose();
	                 }
	                 writer = null;
	                 output = null;
	                 image = null;
	             } 
	         } catch (IOException e) { 
	            throw e;
	         }
	        bufferedImage = null;
	        betoltottKep = null;
	        Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		return new Dimension( imgWidth, imgHeight );
	}
	
	/**
	    * Converts a given Image into a BufferedImage
	    *
	    * @param image The Image to be converted
	    * @return The converted BufferedImage
	    */ 
	   public static BufferedImage toBufferedImage(Image image) {
	      // A BufferedImage is returned as is, without copying.
	      if (image instanceof BufferedImage) {
	         return (BufferedImage)image;
	      }    

	      // This code ensures that all the pixels in the image are loaded
	      image = new ImageIcon(image).getImage();

	      // Determine if the image has transparent pixels
	      boolean hasAlpha = hasAlpha(image);

	      // Create a buffered image with a format that's compatible with the screen
	      BufferedImage bimage = null;
	      // createCompatibleImage matches the default screen's pixel layout. Without a screen, as
	      // in a headless environment, the exception is swallowed and bimage stays null.
	      GraphicsEnvironment ge = 
	                       GraphicsEnvironment.getLocalGraphicsEnvironment();
	      try {
	         // Determine the type of transparency of the new buffered image
	         int transparency = Transparency.OPAQUE;
	         if (hasAlpha) {
	            // BITMASK keeps pixels only fully transparent or fully opaque, so partial
	            // transparency is not preserved on this path.
	            transparency = Transparency.BITMASK;
	         }

	         // Create the buffered image
	         GraphicsDevice gs = ge.getDefaultScreenDevice();
	         GraphicsConfiguration gc = gs.getDefaultConfiguration();
	         int w = image.getWidth(null);
	         bimage = gc.createCompatibleImage(
	        		 w, image.getHeight(null), transparency);
	      } catch (OutOfMemoryError oome) {
		      image = null;
		      bimage = null;
		      Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		      throw oome;
		  }catch (Exception e) {
	      }

	      // Fallback used when no screen configuration is available: TYPE_INT_ARGB for images with
	      // alpha, TYPE_INT_RGB otherwise.
	      if (bimage == null) {
	         // Create a buffered image using the default color model
	         int type = BufferedImage.TYPE_INT_RGB;
	         if (hasAlpha) {
	            type = BufferedImage.TYPE_INT_ARGB;
	         }
		     int w = image.getWidth(null);
			 bimage = new BufferedImage(
					 w, image.getHeight(null), type);
		  }

	      // Copy image to buffered image
	      Graphics g = bimage.createGraphics();

	      // Paint the image onto the buffered image
	      try {
		      // Drawing with a null observer relies on the image having been fully loaded by the
		      // ImageIcon step above.
		      g.drawImage(image, 0, 0, null);
		      g.dispose(); g = null;
		      Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		      return bimage;
		  }catch (OutOfMemoryError oome) {
		      g.dispose(); g = null;
		      Runtime.getRuntime().gc(); Runtime.getRuntime().runFinalization();
		      throw oome;
		  }
	   }

	   /**
	    * This method returns true if the specified image has transparent
	    * pixels
	    *
	    * @param image The image to check for transparent pixels
	    * @return This method returns true if the specified image has
	    * transparent pixels
	    */
	   public static boolean hasAlpha(Image image) {
	      // If buffered image, the color model is readily available
	      if (image instanceof BufferedImage) {
	         BufferedImage bimage = (BufferedImage)image;
	         return bimage.getColorModel().hasAlpha();
	      }

	      // Use a pixel grabber to retrieve the image's color model;
	      // grabbing a single pixel is usually sufficient
	    PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
	    // Grabbing the single pixel at (0,0) is enough to learn the color model; interruption or
	    // failure is ignored.
	    try {
	        pg.grabPixels();
	      } catch (Exception e) {
	    }

	      // Get the image's color model
	      ColorModel cm = pg.getColorModel();
	      // With no color model, for example when grabbing failed, the image is reported as having
	      // no alpha.
	      boolean ha = false;
	      if( cm != null ) ha = cm.hasAlpha();
	      return ha;
	   }    
	
}
