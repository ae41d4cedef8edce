/*
 * Maps slash-separated paths onto a DocumentFile tree and backs a descriptor-style file API:
 * callers open or create a file under a long key, then write or read buffers and close it.
 * toRelativePath strips the root prefix from each path. navigateToFolder resolves folders through
 * a per-instance cache, and createPath builds missing folders. getDocumentFile finds entries by
 * case-insensitive name. The tree root is static, so every instance and getRootPath see the root
 * most recently set by a constructor that takes one. Streams are opened lazily on the first
 * writeBuf or readBuf for a key and released by closeFile, and copyFile drives that same create,
 * write and close sequence itself.
 */
package com.evvitia.miravia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.support.v4.provider.DocumentFile;

import com.crashlytics.android.Crashlytics;
import com.evvitia.lib_util.Tracer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Exposes file operations on a storage-access tree root. Paths arrive as "/<rootName>/rel/path".
 * Open files are tracked under long keys chosen by the caller. Failures are reported through
 * MiraVia.setDocumentError and a false, -1, null or empty result.
 */
public class FileSystemOperations
{
	/**
	 * Static, so a root set through one instance is the root for all instances and for the static
	 * getRootPath; null means no tree is available, and folder operations then report an error.
	 */
	private static DocumentFile rootDocument = null; 
	private MiraViaService service = null;
	
	// Cache of resolved folder nodes, keyed by relative path
	private ConcurrentHashMap<String,DocumentFile> nodeCache = null;
	
	/**
	 * Open files keyed by the caller's long; an entry is added by openFile or createFile and
	 * removed only by closeFile.
	 */
	@SuppressLint("UseSparseArrays")
	private ConcurrentHashMap<Long,DocumentDescriptor> descriptors = null; 
	/**
	 * Builds the shared root from a tree URI with DocumentFile.fromTreeUri and logs it; the
	 * descriptor table starts empty.
	 */
	@SuppressWarnings("deprecation")
	public FileSystemOperations(Uri documentUri, MiraViaService service)
	{
		descriptors = new ConcurrentHashMap<Long,DocumentDescriptor>();
		rootDocument = DocumentFile.fromTreeUri(service,  documentUri);
		Crashlytics.log(rootDocument.toString());
		if(nodeCache == null)
		{
			nodeCache = new ConcurrentHashMap <String,DocumentFile>();	
		}
		else
		{
			nodeCache.clear();
		}
		
		this.service = service;
	}

	/**
	 * Root as it appears at the head of incoming paths: a tree named Docs gives "/Docs". Returns
	 * null while no root is set.
	 */
	public static String getRootPath()
	{
		return rootDocument != null ? "/"+rootDocument.getName() : null;
	}
	
	/**
	 * Returns a new object over the current root and service, with its own empty descriptor and
	 * node tables.
	 */
	public FileSystemOperations getInstance()
	{
		return new FileSystemOperations(rootDocument, service);
	}
	
	/**
	 * Strips the root prefix and the slash after it: with root "/Docs", "/Docs/a/b.txt" gives
	 * "a/b.txt" and "/Docs" gives "". A path that does not start with the root prefix is returned
	 * unchanged.
	 */
	public String toRelativePath(final String path)
	{
		String result = path;
		if (result.startsWith(getRootPath()))
		{
			if (result.length() > getRootPath().length() + 1)
			{
				result = result.substring(getRootPath().length() + 1);
			}
			else
			{
				result = "";
			}
		}
		return result;
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public String getRootUri()
	{
		return rootDocument.getUri().toString();
	}
	
	/**
	 * Adopts an already built DocumentFile as the shared static root.
	 */
	public FileSystemOperations(DocumentFile df, MiraViaService service)
	{
		descriptors = new ConcurrentHashMap<Long,DocumentDescriptor>();
		if(nodeCache == null)
		{
			nodeCache = new ConcurrentHashMap<String,DocumentFile>();	
		}
		else
		{
			nodeCache.clear();
		}
		rootDocument = df;
		Crashlytics.log(rootDocument.toString());
		this.service = service;
	}
	/**
	 * Leaves the static root as it is, so this object works on whatever root was set earlier, or
	 * on none.
	 */
	public FileSystemOperations(MiraViaService service)
	{
		descriptors = new ConcurrentHashMap<Long,DocumentDescriptor>();
		if(nodeCache == null)
		{
			nodeCache = new ConcurrentHashMap<String,DocumentFile>();	
		}
		else
		{
			nodeCache.clear();
		}
		
		this.service = service;
	}
	
	public boolean hasRoot()
	{
		return rootDocument != null;
	}
	/**
	 * Resolves a root-relative folder path to its DocumentFile. Null or "" gives the root, and a
	 * cached path gives its cached node. Otherwise each segment is matched by exact,
	 * case-sensitive name among the directories of the previous level. The walk stops at the first
	 * segment with no match and returns null. Exceptions are logged and also give null.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private DocumentFile navigateToFolder(final String path)
	{
		DocumentFile result = null;
		try
		{
			DocumentFile current = rootDocument;
			
			if (path == null || path.equals(""))
			{
				result = rootDocument;
			}
			else if(nodeCache != null && nodeCache.containsKey(path))
			{
				Tracer.logVerbose("AndroidExternalFS(java_side)", "Got node from hash: " + path);
				result = nodeCache.get(path);
			}
			else
			{
				// The segment walk runs only when the root is both readable and writable.
				if(current!= null && current.canRead() && current.canWrite())
				{
					String[] subdirs = path.split("/");
					
					for(String folder : subdirs)
					{
						if(current != null)
						{
							DocumentFile lastDoc = current;

							String partFolder = folder;
							if(partFolder.contains("/"))
							{
								partFolder = partFolder.replace("/", "");
							}
							// Reset before the scan, so a segment with no matching directory ends
							// the walk with null.
							current = null;
							for(DocumentFile item : lastDoc.listFiles())
							{
								// A file with the segment's name does not match; only a directory
								// lets the walk continue.
								if(item != null && partFolder.equals(item.getName()))
								{
									if(item.isDirectory())
									{
										current = item;
										break;
									}
								}
							}
							if(current == null)
							{
								break;
							}
						}
						else
						{
							break;
						}
					}
				}
				// Only successful resolutions are cached, so a folder that is missing now is
				// looked up again on the next call.
				if (current != null)
				{
					nodeCache.put(path, current);
				}
				result = current;				
			}
		}
		catch (Exception ex)
		{
			Crashlytics.log(path);
			Crashlytics.logException(ex);
		}
		return result;
	}
	
	/**
	 * Lists the children of a folder given with the root prefix. The root itself is listed
	 * directly, and other paths go through navigateToFolder. Returns an empty array when there is
	 * no root, when the folder is missing or unreadable, or on an exception.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private DocumentFile[] listDir(final String inputPath)
	{
		DocumentFile[] result = new DocumentFile[]{};
		try
		{
			DocumentFile folder = null;
			
			if (rootDocument == null)
			{
				MiraVia.setDocumentError("Doesn't support folder operations");
			}
			else
			{
				if(inputPath.equals(getRootPath()))
				{
					result = rootDocument.listFiles();
				}
				else
				{
					String path = toRelativePath(inputPath);
					folder = navigateToFolder(path);
					if (folder != null && folder.canRead() && folder.isDirectory())
					{
						result = folder.listFiles();
					}
				}
			}
			
		}
		catch (Exception ex)
		{
			Crashlytics.log(inputPath);
			Crashlytics.logException(ex);
		}
		return result;
	}

	/**
	 * Creates only the last segment, and its parent must already exist. With root "/Docs",
	 * "/Docs/a/b" splits into parent "a" and name "b", while "/Docs/b" has no slash after
	 * stripping, so "b" is created directly under the root.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean createFolder(final String inputPath)
	{
		boolean result = false;
		
		try
		{
			Tracer.logVerbose("AndroidExternalFS(java_side)", "create folder " + inputPath);
			if (rootDocument == null)
			{
				MiraVia.setDocumentError("Doesn't support folder operations");
			}
			else
			{
				String path = toRelativePath(inputPath);
				String folderName = path;
				DocumentFile folder = rootDocument;
				int pos = path.lastIndexOf("/");
				String folderParts = "";
				// Requiring pos > 0 keeps a slash at index 0 from producing an empty parent.
				if ( pos > 0)
				{
					folderParts = path.substring(0, path.lastIndexOf("/"));
					folderName = path.substring(path.lastIndexOf("/") + 1);
				}
				if (!folderParts.equals(""))
				{
					folder = navigateToFolder(folderParts);
					if(folder == null)
					{	
						return result;
					}
				}
				Tracer.logVerbose("AndroidExternalFS(java_side)", "fixed create folder " + folderName);
				if (folder.canRead() && folder.canWrite())
				{
					DocumentFile result1 = folder.createDirectory(folderName);
					// Success requires the new directory to come back readable and existing; any
					// other outcome sets the error below.
					if (result1 != null && result1.canRead())
					{
						if (result1.exists())
						{
							Tracer.logVerbose("AndroidExternalFS(java_side)", "create folder " + folderName + " exists and can read" );
							result = true;
						}
					}
				}
				if (!result)
				{
					MiraVia.setDocumentError("can not create folder");
				}
			}
		}
		catch (Exception ex)
		{
			Crashlytics.log(inputPath);
			Crashlytics.logException(ex);
		}
		return result;
	}
	
	
	/**
	 * Walks a root-relative folder path, reusing each segment's directory when a case-insensitive
	 * match exists and creating it otherwise. Unlike navigateToFolder, it neither reads nor fills
	 * nodeCache. Returns the deepest folder, or null after logging when a segment can be neither
	 * found nor created.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private DocumentFile createPath(final String path)
	{
		DocumentFile current = null;
		try
		{
			current = rootDocument;
			String[] subdirs = path.split("/");
			
			for(String folder : subdirs)
			{				
				DocumentFile lastDoc = current;
				
				current = null;
				for(DocumentFile item : lastDoc.listFiles())
				{
					if (item.isDirectory() && item.getName() != null && item.getName().equalsIgnoreCase(folder))
					{
						current = item;
						break;
					}
				}
				if(current == null)
				{
					// createDirectory gives null on failure, and the check below turns that into
					// an exception so the whole path yields null.
					current = lastDoc.createDirectory(folder);
					Crashlytics.log(folder);
				}
				if(current == null)
				{
					throw new Exception("Null node on build path: wrong folder is : " + folder);
				}
			}			
		}
		catch (Exception ex)
		{
			Crashlytics.log(path);
			Crashlytics.logException(ex);
			current = null;
		}

		return current;
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean createFile(final String path, final long descriptor0)
	{		
		boolean result = false;
		try
		{
			Tracer.logVerbose("AndroidExternalFS(java_side)", "create file " + path );
			// Deletes any file at the raw path first; the result is ignored, so a missing file
			// does not stop creation.
			deleteFileDirectly(path);
			
			String extension = "*";
			if(path.contains("."))
			{
				extension = path.substring(path.lastIndexOf(".")+1);
			}
			String fixedPath = toRelativePath(path);
			Tracer.logVerbose("AndroidExternalFS(java_side)", "fixed create file " + fixedPath);
			if (rootDocument != null)
			{
				if (rootDocument.canRead() && rootDocument.canWrite())
				{
					String parts = "";
					DocumentFile folder = rootDocument;
					String filename = fixedPath;
					if(filename.contains("/"))
					{
						parts = filename.substring(0,filename.lastIndexOf("/"));
						folder = createPath(parts);

						filename = filename.substring(filename.lastIndexOf("/")+1);
					}
					if(folder == null)
					{
						MiraVia.setDocumentError("can not create file");
						return result;
					}
					DocumentFile result1 = folder.createFile("application/" + extension, filename);
					// The descriptor is registered only when the new document is writable and
					// exists; otherwise the call returns false with an error.
					if (result1 != null && result1.canWrite() )
					{
						if (result1.exists())
						{
							DocumentDescriptor doc = new DocumentDescriptor();
							doc.document = result1;
							descriptors.put(descriptor0, doc);
							Tracer.logVerbose("AndroidExternalFS(java_side)", "create file " + filename + " exists and can read" );
							result = true;
						}
					}
				}
				if (!result)
				{
					MiraVia.setDocumentError("can not create file");
				}
			}
			else
			{
				MiraVia.setDocumentError("Doesn't support");
			}
		}
		catch (Exception ex)
		{
			Crashlytics.log(path);
			Crashlytics.logException(ex);
		}
		return result;
	}
	
	
	
	/**
	 * Deletes a folder found through navigateToFolder. On success the whole node cache is cleared,
	 * because cached nodes for that folder or anything below it would point at deleted entries.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean removeFolder(String path)
	{		
		boolean result = false;
		try
		{
			Tracer.logVerbose("AndroidExternalFS(java_side)", "remove folder " + path );
			DocumentFile folder = null;
			if (rootDocument == null)
			{
				MiraVia.setDocumentError("Doesn't support folder operations");
			}
			else
			{
				String fixedPath = toRelativePath(path);
				Tracer.logVerbose("AndroidExternalFS(java_side)", "fixed remove folder *" + fixedPath +"*");

				folder = navigateToFolder(fixedPath);
				if (folder != null && folder.isDirectory())
				{
					Tracer.logVerbose("AndroidExternalFS(java_side)", "dir " + folder.getName() + " not null");					
					if (folder.delete())
					{
						nodeCache.clear();
						Tracer.logVerbose("AndroidExternalFS(java_side)", "folder " + folder.getName() + " successfully deleted");					
						result = true;
					}
					else
					{
						MiraVia.setDocumentError("Doesn't have permissions to delete folder " + folder.getName());
					}
				}
				else
				{
					MiraVia.setDocumentError("Can not find folder");
				}
			}
		}
		catch (Exception ex)
		{
			Crashlytics.log(path);
			Crashlytics.logException(ex);
		}
		return result;
	}
	
	/**
	 * Deletes through a plain File wrapper on the path as given, bypassing the tree root. Only a
	 * regular file is deleted; a directory, or a path that is not an existing file, fails isFile
	 * and reports the folder error.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean deleteFileDirectly(String path)
	{
		boolean result = false;
		try
		{	
			DocumentFile df = DocumentFile.fromFile(new File(path));
			if(df != null)
			{
				if(df.isFile())
				{
					if(df.delete())
					{
						result = true;
					}
					else
					{
						MiraVia.setDocumentError("Can not delete file");
					}
				}
				else
				{
					MiraVia.setDocumentError("Can not delete folder");
				}
			}
			else
			{
				MiraVia.setDocumentError("File not found");
			}
		}
		catch(Exception ex)
		{
			Crashlytics.log(path);
			Crashlytics.logException(ex);
		}
		return result;
	}
	
	/**
	 * Splits at the last slash into folder and name, resolves the folder under the root, and
	 * deletes the named child if it is a regular file. For example, "/Docs/a/x.txt" gives folder
	 * "a" and name "x.txt". A child that is a directory is left in place and the call returns
	 * false.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean deleteFileViaRootDir(String oldFilename)
	{
		boolean result = false;
		try
		{			
			String path = "";
			String filename = oldFilename;
			int pos = filename.lastIndexOf("/");

			// Requiring only pos >= 0 means a path like "/x.txt" still splits, and its empty
			// folder part resolves to the root.
			if (pos >= 0)
			{
				path = oldFilename.substring(0, filename.lastIndexOf("/"));
				filename = oldFilename.substring(filename.lastIndexOf("/") + 1);
			}
			DocumentFile folder = null;
			if (folder == null)
			{
				String fixedPath = toRelativePath(path);
				Tracer.logVerbose("AndroidExternalFS(java_side)", "fixed remove filename *" + filename + "*");
				folder = navigateToFolder(fixedPath);
				if (folder == null)
				{
					MiraVia.setDocumentError("Can not navigate to folder");
					return result;
				}
			}
			if(folder != null && folder.isDirectory())
			{
				DocumentFile doc = folder.findFile(filename);
				if(doc == null)
				{
					MiraVia.setDocumentError("Can not find filename : " + filename);
					return result;
				}
				DocumentFile item = doc;	
				Tracer.logVerbose("AndroidExternalFS(java_side)", "item " + item.getName());					
				try
				{
					if(item.isFile())
					{
						if(item.delete())
						{
							Tracer.logVerbose("AndroidExternalFS(java_side)", "file successfully deleted");
							result = true;
						}
						else
						{
							MiraVia.setDocumentError("Doesn't have permissions to delete file " + item.getName());
							return result;
						}
					}
				}
				catch(Exception ex)
				{
					MiraVia.setDocumentError("Can not delete file : " + filename);
					return result;
				}
			}
		}
		catch (Exception ex)
		{
			Crashlytics.log(oldFilename);
			Crashlytics.logException(ex);
		}
		
		// Cases that fall through without deleting, such as a directory child or an outer
		// exception, end with this error.
		if(!result)
		{
			MiraVia.setDocumentError("Can not find filename");
		}
		return result;		

	}
	
	/**
	 * Finds a file or folder from a path with the root prefix; the empty string gives the root.
	 * Otherwise the parent is resolved through navigateToFolder and the last segment is matched
	 * case-insensitively among its children. Every failure, including a parent with no children,
	 * sets an error and returns null.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private DocumentFile getDocumentFile(String oldFilename)
	{
		DocumentFile result = null;
		String fixedPath;
		try
		{
			Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: file ="+ oldFilename);
			Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: root = "+ rootDocument);
			Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: rootname = "+ getRootPath());
			
			if (oldFilename.length() == 0)
			{
				return rootDocument;
			}
			
			fixedPath = toRelativePath(oldFilename);

			String path = "";
			Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile:fixed filename *" + fixedPath + "*");
			
			DocumentFile folder = rootDocument;
			String filename = fixedPath; 
			
			// A slash at index 0 is not treated as a separator, so such a path is matched whole
			// against the root's children.
			if (fixedPath.lastIndexOf("/") > 0)
			{
				path = fixedPath.substring(0, fixedPath.lastIndexOf("/"));
				filename = fixedPath.substring(fixedPath.lastIndexOf("/") + 1);
			}
			
			if(!path.equals(""))
			{
				folder = navigateToFolder(path);
				if (folder == null)
				{
					MiraVia.setDocumentError("Can not find filename : " + oldFilename);
					Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: return null");
					return null;
				}
			}
			
			DocumentFile[] flist = folder.listFiles();
			
			if (flist != null && flist.length != 0)
			{
				Tracer.logVerbose("AndroidExternalFS(java_side)","list length " + flist.length);
				String itemName = "";
				try
				{
					for(DocumentFile item : flist)
					{
						Tracer.logVerbose("AndroidExternalFS(java_side)","item " + item.getName());
						if(item != null)
						{
							itemName = item.getName();
							if (itemName != null && itemName.equalsIgnoreCase(filename))
							{
								result = item;
								
								Tracer.logVerbose("AndroidExternalFS(java_side)","J:file " + itemName + " = " + filename);
								
								break;
							}
						}
					}
					if (result == null)
					{
						MiraVia.setDocumentError("Can not find filename");
						Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: return null");
						return null;
					}
				}
				catch(Exception ex)
				{
					Crashlytics.log("item name = " + itemName);
					Crashlytics.log("filename " + filename);
					Crashlytics.logException(ex);
					MiraVia.setDocumentError("Can not find filename");
					Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: return null");
					return null;
				}
			}
			else
			{
				MiraVia.setDocumentError("Can not find filename");
				Tracer.logVerbose("AndroidExternalFS(java_side)","J:getDocumentFile: return null");
				return null;
			}
		}
		catch (Exception ex)
		{
			Crashlytics.log(oldFilename);
			Crashlytics.logException(ex);
			MiraVia.setDocumentError("Can not find filename");
			return null;
		}
		return result;
	}
	
	/**
	 * Without a tree root, the path is treated as a plain file path; with one, it is resolved
	 * inside the tree.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean deleteFile(String oldFilename)
	{		
		boolean result = false;
		try
		{			
			Tracer.logVerbose("AndroidExternalFS(java_side)","J:deleteFile: file ="+ oldFilename);
			if(rootDocument == null)
			{
				return deleteFileDirectly(oldFilename);
			}
			else
			{
				return deleteFileViaRootDir(oldFilename);
			}

		}
		catch (Exception ex)
		{
			Crashlytics.log(oldFilename);
			Crashlytics.logException(ex);
		}

		return result;
	}
	
	/**
	 * Returns the file length when an existing readable file is registered under descriptor0.
	 * Returns 0 when the file was missing and has been created, and createFile has then registered
	 * it. Returns -1 on failure. Synchronized together with closeFile on this object.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private synchronized long openFile(String oldFilename, long descriptor0)
	{		
		long result = -1;
		try
		{			
			DocumentFile item = getDocumentFile(oldFilename);
			// A lookup miss creates the file, so opening a missing path yields a new empty file;
			// the && skips creation when the lookup succeeded.
			if(item == null && createFile(oldFilename, descriptor0))
			{
				result = 0;
			}
			else if (item  != null && item.canRead())
			{
				DocumentDescriptor doc = new DocumentDescriptor();
				doc.document = item;
				descriptors.put(descriptor0, doc);
				Tracer.logVerbose("AndroidExternalFS(java_side)", "J:openFile " + oldFilename + " exists and can read" );
				result = item.length();
			}
			else
			{
				MiraVia.setDocumentError("Can not open file");
			}

		}
		catch (Exception ex)
		{
			Crashlytics.log(oldFilename);
			Crashlytics.logException(ex);
			MiraVia.setDocumentError("Can not open file");
		}

		return result;
	}
	
	/**
	 * Writes the whole buffer to the file under descriptor0. The output stream is opened in "w"
	 * mode on the first write and kept in the descriptor, so later writes continue after earlier
	 * ones until closeFile, and each write is flushed. An unknown key, an unwritable or missing
	 * document, or an I/O error returns false with an error that carries the exception message
	 * when there is one.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean writeBuf(byte[] buffer, long descriptor0)
	{		
		boolean result = false;
		String exceptionMsg = null;
		
		byte[] buffer1 = buffer;
		Tracer.logVerbose("AndroidExternalFS(java_side)","J:writeBuf " + buffer1.length + " Descr = " + descriptor0);
		if(descriptors.containsKey(descriptor0))
		{
			DocumentDescriptor doc = descriptors.get(descriptor0);
			
			if(doc.output == null)
			{
				if(doc.document != null)
				{
					if (doc.document.canWrite() && doc.document.exists())
					{
						Tracer.logVerbose("AndroidExternalFS(java_side)","J:writeBuf: document exists and writable");
						try
						{
							doc.output = service.getContentResolver().openOutputStream(doc.document.getUri(), "w");
						}
						catch (Exception ex)
						{
							Crashlytics.log(doc.document.getName());
							Crashlytics.logException(ex);
							exceptionMsg = ex.getMessage();
						}
					}
				}
			}
			if(doc.output != null)
			{
				try
				{
					doc.output.write(buffer1);
					doc.output.flush();
					result = true;
				}
				catch (Exception ex)
				{
					Crashlytics.log(doc.document.getName());
					Crashlytics.logException(ex);
					exceptionMsg = ex.getMessage();
				}
			}
		}
		if(!result)
		{
			Tracer.logVerbose("AndroidExternalFS(java_side)","J:writeBuf: can not write buffer");
			MiraVia.setDocumentError("Can not write buffer" + (exceptionMsg == null ? "" : ": " + exceptionMsg));
		}
		return result;
	}
	
	/**
	 * Reads up to byteCount bytes for descriptor0, opening an input stream on first use and
	 * keeping it for later calls. The count is clamped to the length minus byteOffset: length 100,
	 * offset 80 and count 50 give 20 bytes. An offset past the end gives an empty array with an
	 * error.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private byte[] readBuf(int byteCount, long byteOffset, long descriptor0)
	{
		Tracer.logVerbose("AndroidExternalFS(java_side)", "J:readBuf descr = " + descriptor0 + " byteoff = " + byteOffset + "  recv byte count = " + byteCount);
		String exceptionMsg = null;
		int bytesLeft = byteCount;
		if(descriptors.containsKey(descriptor0))
		{

			Tracer.logVerbose("AndroidExternalFS(java_side)","J:readBuf: m_IODescriptors contains descriptor 0");
			DocumentDescriptor doc = descriptors.get(descriptor0);
			
			Tracer.logVerbose("AndroidExternalFS(java_side)",   "J:readBuf: dd is null = " + (doc== null ? "true" : "false"));
			if(doc.input == null)
			{
				if (doc.document != null)
				{
					if (doc.document.canRead() && doc.document.exists())
					{
						Tracer.logVerbose("AndroidExternalFS(java_side)", "J:readBuf: document exists and readable");
						try
						{
							doc.input = service.getContentResolver().openInputStream(doc.document.getUri());
						}
						catch (Exception e)
						{
							Crashlytics.logException(e);
							exceptionMsg = e.getMessage();
							Tracer.logVerbose("AndroidExternalFS(java_side)", "J:readBuf: exception 1:  " + e.getMessage());
						}
					}
				}
			}
			if(doc.input != null)
			{
				try
				{
					long length = doc.document.length();

					if(length < byteOffset)
					{
						Tracer.logVerbose("AndroidExternalFS(java_side)","J:readBuf: can not read buffer : offset is bigger than file length");
						MiraVia.setDocumentError("Can not read buffer: offset is bigger than file length");
						return new byte[0];
					}
					
					// byteCount + byteOffset is evaluated as a long, so a large offset cannot
					// overflow the sum.
					if(length < byteCount + byteOffset)
					{
						bytesLeft = (int)(length - byteOffset);
					}
					
					byte[] buf = new byte[bytesLeft];
					int readres = 0;
					int n;
					// Loops because one read may return fewer bytes than requested; it stops when
					// the buffer is full or when read returns 0 or -1.
					while(readres < bytesLeft && (n = doc.input.read(buf, readres, bytesLeft - readres)) > 0)
					{
						readres += n;
					}
					Tracer.logVerbose("AndroidExternalFS(java_side)","J:readBuf: really read = " + readres);
					// A stream that ends early yields a copy trimmed to the bytes actually read.
					return readres == bytesLeft ? buf : Arrays.copyOf(buf, readres);
				}
				catch(Exception ex)
				{
					Crashlytics.logException(ex);
					exceptionMsg = ex.getMessage();
					Tracer.logVerbose("AndroidExternalFS(java_side)","J:readBuf: exception 2:  " + ex.getMessage());
				}
			}
		}

		Tracer.logVerbose("AndroidExternalFS(java_side)","J:readBuf: can not read buffer");
		MiraVia.setDocumentError("Can not read buffer" + (exceptionMsg == null ? "" : ": " + exceptionMsg));
		return new byte[0];
	}
	
	/**
	 * Flushes and closes the output stream, closes the input stream, then removes the key. A
	 * failure to close a stream is logged and does not stop the removal. An unknown key returns
	 * false with an error.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	synchronized private boolean closeFile(long descriptor0)
	{		
		Tracer.logVerbose("AndroidExternalFS(java_side)","J:closeFile decr" + descriptor0);		
		if(descriptors.containsKey(descriptor0))
		{
			DocumentDescriptor doc = descriptors.get(descriptor0);
			
			if(doc != null)
			{
				if(doc.output != null)
				{
					try {
						Tracer.logVerbose("AndroidExternalFS(java_side)","J:closeFile: os != null");
						doc.output.flush();
						doc.output.close();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}

				if(doc.input != null)
				{
					try {
						Tracer.logVerbose("AndroidExternalFS(java_side)","J:closeFile: is != null");
						doc.input.close();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
				descriptors.remove(descriptor0);
				Tracer.logVerbose("AndroidExternalFS(java_side)","J:closeFile: closed");
				return true;
			}
		}
		Tracer.logVerbose("AndroidExternalFS(java_side)","J:closeFile: can not close");	
		MiraVia.setDocumentError("Can not close file");
		return false;
	}
	
	
	/**
	 * Renames only within one folder: the destination's last slash must sit at the same index as
	 * the source's, and the text up to it must match. For example, "/Docs/a/old.txt" to
	 * "/Docs/a/new.txt" has its slash at index 7 in both and the same "/Docs/a/" prefix, so the
	 * source is renamed to "new.txt". Any other request returns false and leaves the source where
	 * it is.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean moveFile(String newFilename, String oldFilename)
	{		
		boolean result = false;
		
		try
		{
			Tracer.logVerbose("AndroidExternalFS(java_side)","DEst: "+ newFilename+ "    SRC: " + oldFilename);
			DocumentFile src = getDocumentFile(oldFilename);
			// Removes a file already at the destination name; this is skipped when both names are
			// equal, since that would delete the source itself.
			if(!newFilename.equals(oldFilename))
			{
				deleteFileViaRootDir(newFilename);
			}
			String part2 = "";
			
			int pos = newFilename.lastIndexOf("/");
			part2 =  newFilename.substring(pos + 1);
			if(src != null && !oldFilename.equalsIgnoreCase(part2) && pos == oldFilename.lastIndexOf("/") && newFilename.regionMatches(0, oldFilename, 0, pos + 1))
			{
				if(part2 != null && !part2.equals(""))
				{
					result = src.renameTo(part2);
				}
			}
			
	
		}	
		catch (Exception ex)
		{
			Crashlytics.log("DEst: "+ newFilename+ "    SRC: " + oldFilename);
			Crashlytics.logException(ex);
		}
		
		return result;
	}	

	/**
	 * Copies by finding the source with getDocumentFile, then replacing the destination through
	 * createFile under the fixed key 100. It pumps 2048-byte chunks through writeBuf and finishes
	 * with closeFile(100). Key 100 is closed on both the success and the failure path.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean copyFile(String newFilename, String oldFilename)
	{
		boolean result = false;
		
		Tracer.logVerbose("AndroidExternalFS(java_side)","DEst: "+ newFilename+ "    SRC: " + oldFilename);
		DocumentFile src = null;
		try
		{
			src = getDocumentFile(oldFilename);
			if (src == null)
			{
				Tracer.logVerbose("AndroidExternalFS(java_side)","J:copyFile: can not find src");
				MiraVia.setDocumentError("Can not find src file");
				return result;
			}
			
			// Removes any existing destination in the tree; createFile also deletes at the raw
			// path before creating.
			deleteFileViaRootDir(newFilename);
			
			if(createFile(newFilename, 100))
			{
				InputStream input = null;
				String exceptionMsg = null;

				int BUFSIZE = 2048;
				
				byte[] buffer = new byte[BUFSIZE];
				try
				{
					input = service.getContentResolver().openInputStream(src.getUri());
					int readed = 0;
					while((readed = input.read(buffer)) != -1)
					{
						if(readed < BUFSIZE)
						{
							// Partial read: write only the filled part of the buffer
							Tracer.logVerbose("AndroidExternalFS(java_side)","J:copyFile: truncated write");
							// A 5000-byte source reads as 2048, 2048 and 904 bytes. The last chunk
							// goes into a 904-byte array because writeBuf always writes its whole
							// array.
							byte[] buf = new byte[readed];
							for(int i = 0; i < readed; ++i)
							{
								buf[i] = buffer[i];
							}
							if(!writeBuf(buf, 100))
							{
								throw new Exception("Can not write buffer");
							}
							continue;
						}
						if(!writeBuf(buffer, 100))
						{
							throw new Exception("Can not write buffer");
						}
					}
					// closeFile flushes and closes the destination stream before success is
					// reported.
					closeFile(100);
					input.close();
					result = true;
				}
				catch (Exception ex)
				{
					Crashlytics.logException(ex);
					exceptionMsg = ex.getMessage();
					closeFile(100);
					if(input != null)
					{
						try
						{
							input.close();
						}
						catch (Exception e)
						{
							Crashlytics.logException(e);
						}
					}
					Tracer.logVerbose("AndroidExternalFS(java_side)","J:copyFile: can not copy to dst + " + exceptionMsg);
					MiraVia.setDocumentError("Can not copy to dst: " + exceptionMsg);
				}
			}
			else
			{
				Tracer.logVerbose("AndroidExternalFS(java_side)","J:copyFile: can not copy to dst");
				MiraVia.setDocumentError("Can not copy to dst");
				return result;
			}
		}
		catch(Exception ex)
		{
			Crashlytics.log("DEst: "+ newFilename+ "    SRC: " + oldFilename);
			Crashlytics.logException(ex);

		}

		return result;
	}
	 
	/**
	 * One open file: its document plus streams that writeBuf and readBuf open lazily and closeFile
	 * closes; each stream stays null until its first use.
	 */
	private class DocumentDescriptor
	{
		DocumentFile document = null;
		@SuppressWarnings("resource")
		OutputStream output = null;
		InputStream input = null;		
	}
}
