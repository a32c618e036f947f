/*
 * Holds a config text in memory as lines of "key= value;" or "key= {a,b};", with "//" comment
 * lines. readAll loads a file into the buffer and the print methods append entries to it. The
 * getters re-parse the whole buffer on every call, writeAll saves the buffer, and reset empties
 * it.
 */
package main.java.gravityworld.gravityworldmod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

public class Config {
	String str="";
	/**
	 * A missing file or a read error leaves the buffer unchanged, so earlier content stays; an
	 * existing file replaces it.
	 */
	public void readAll(String rutaName,boolean relativa) {
		if (relativa) {
			rutaName=System.getProperty("user.dir")+"/"+rutaName;
		}
		
		try {
			if(Files.exists(Paths.get(rutaName))) {
				str=new String(Files.readAllBytes(Paths.get(rutaName)));
			}
	}catch (IOException e) {
			e.printStackTrace();
			
		}
	
	}
	private void printlnInternal(String s) {
		str=str+s+"\n";
				
	}
	public void printlnComment(String s) {
		printlnInternal("//"+s);
	}
	/**
	 * Duplicates are refused with a message on standard error, so an existing value is never
	 * overwritten.
	 */
	public void println(String key,String value) {
		if (!this.existsKey(key)) {
			printlnInternal(key+"= "+value+";");	
		}else {
			System.err.println("!ya existe esa entrada *"+key);
		}
		
	}
	public void printsln(String key, String... values) {
		if (!this.existsKey(key)) {
			String line = key+"= {";
	
			for(int index = 0; index < values.length; ++index) {
				line=line+values[index];
				if (index+1<values.length) {
					line=line+",";	
				}
			}
	
			line=  line+"};";
			printlnInternal(line);	
		}else {
			System.err.println("!ya existe esa entrada *"+key);
		}
		
	}
	
	public boolean existsKey(String key) {
		if (this.getValuesInternal(key).size() >=1) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * A missing key and a key with no parsed values both yield "0"; otherwise the first value is
	 * returned.
	 */
	public String getValue(String key) {
		ArrayList<String> values = this.getValuesInternal(key);
		if (values.size() <=1) {
			return "0";
		}else {
			return values.get(0);
		}
		
	}
	public String[] getValues(String key) {
		ArrayList<String> values = this.getValuesInternal(key);
		// Drops the key that getValuesInternal appends as the last element.
		if (values.size() >=1) values.remove(values.size()-1);
		return values.toArray(new String[0]);
	}
	/**
	 * Walks the buffer, alternating between a key segment up to '=' and a value segment up to and
	 * including ';'. E.g. for "a= 5;" and key a: copy "a" matches, then "= 5;" becomes " 5;;",
	 * parses to [5] and is returned as [5, a].
	 */
	private ArrayList<String> getValuesInternal(String key) {
		ArrayList<String> strs =new ArrayList<String>();
		String copy="";
		int i=0;
		int end=0;
		boolean found=false;
		boolean isValueEdit=false;
		while (i<str.length()) {
			// skip comment lines
		    while (str.indexOf("//", i)>-1 && Math.abs(str.indexOf("//", i)-i)<2) {
		    	// A distance under 2 also catches a "//" just after the newline that follows a
		    	// ';', since each value segment stops right past its ';'.
		    	end=str.indexOf("\n",i);
		    	i=end>-1 ? end+1 : str.length();
		    	isValueEdit=false;
		    }
		    if (!isValueEdit) {
		    	end=str.indexOf("=", i);
		    }
		    if (isValueEdit) {
		    	end=str.indexOf(";", i)+1;
		    }
		    if (end>-1) {
			    copy=str.substring(i, end);
			    //EL key esta en el copy ahora tengo que buscar sus valores
			    if (isValueEdit && found) {
			    	copy=copy.substring(1)+";";
			    	break;
			    }
			    // Key segments after the first begin with the preceding newline, which is stripped
			    // here; spaces are not, so "a =" does not match key a.
			    if (!isValueEdit && copy.replace("\n", "").equals(key)) {
			    	found=true;
			    }
			    // Advances at least one character, so a zero-length segment still moves forward.
			    i+=Math.max(1, end-i);	
			    
			    isValueEdit=!isValueEdit;
			    
		    }else {
		    	break;
		    }
		}
		if (found) {
			strs=analisis(copy,strs);
			strs.add(key);
		}
		
		return strs;
	}
	/**
	 * Tokens end at ',' or ';'; braces are skipped and '}' does not end a token, and a leading
	 * space counts as a separator. Spaces and newlines are removed from each token, so "a b" reads
	 * as ab.
	 */
	private ArrayList<String> analisis(String s,ArrayList<String> r) {
		char[] separador= new char[] {'{','}',';',','};
		String cs="";
		for (int i = 0; i < s.length(); i++) {
			char c=s.charAt(i);
			if (cs.equals("") && c==' ') {
				c=separador[0];
			}
			
			if (c == separador[0] || c == separador[1] || c == separador[2] || c == separador[3]) {
				if (c == separador[3] && !cs.equals("")) {
					r.add(cs.replace("\n", "").replace(" ", ""));
					cs="";
				}
				if (c == separador[2] && !cs.equals("")) {
					r.add(cs.replace("\n", "").replace(" ", ""));
					cs="";
				}
				
			}else {
				cs+=s.charAt(i);
			}
		}
		
		return r;
	}
	/**
	 * Overwrites the whole file with the buffer, creating the file if needed.
	 */
	public void writeAll(String rutaName,boolean relativa) {
		if (relativa) {
			rutaName=System.getProperty("user.dir")+"/"+rutaName;
		}
		Path ruta=Paths.get(rutaName);
		try {
			Files.write(ruta, str.getBytes(),StandardOpenOption.CREATE,StandardOpenOption.TRUNCATE_EXISTING);
			
		} catch (IOException ex) {
		
		ex.printStackTrace();
		}
	}
	public void reset() {
		str="";
		
	}
}
