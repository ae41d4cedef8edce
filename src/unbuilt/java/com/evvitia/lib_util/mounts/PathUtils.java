/*
 * Builds a list of readable storage locations. readMountedPartitions parses /proc/mounts and keeps
 * lines that pass the device, directory-name and filesystem filters, recording read-only state. It
 * then places the primary external storage at index 0. The two searchExternalDirs methods add app
 * file or media directories to the same list when no non-excluded listed partition already covers
 * them. addPartition classifies each entry it adds as INTERNAL, USB or EXTERNAL and derives
 * removable and emulated from that.
 */
package com.evvitia.lib_util.mounts;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evvitia.lib_util.Compatibility;
import com.evvitia.lib_util.Tracer;
import com.evvitia.lib_util.mounts.MountedPartition.Type;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;

public class PathUtils {

	private static final String TAG = PathUtils.class.getName();

	private static final String[] IGNORED_FS_TYPES = { "rootfs", "tmpfs",
			"devpts", "proc", "sysfs", "none", "adb", "selinuxfs", "debugfs" };
	/**
	 * Matched against whole path components of the mount point, so /mnt/asec is skipped but a
	 * directory named asec2 is not.
	 */
	private static final String[] IGNORED_DIR_NAMES = { "obb", "asec",
			"system", "preload", "idd", "oem" };
	private static final String[] IGNORED_VIRTUAL_FS_TYPES = { "tmpfs",
			"rootfs", "romfs", "devpts", "sysfs", "proc", "cgroup", "debugfs",
			"sys" };

	public static void searchExternalDirsApi19(@NonNull List<MountedPartition> partitions, Context context) {
		if (Compatibility.getSdkVersion() >= 19) {
			Tracer.logVerbose(TAG, "start search ext Sd on 19 ");
			File [] dirs = Compatibility.getExternalFilesDirs(context);
			if (dirs != null) {
				for (File dir : dirs) {
					if (dir != null) {
						boolean exists = false;
						// A directory counts as present when its path starts with the path of a
						// listed partition that is not excluded. With an empty list, every
						// readable directory gets added.
						for (MountedPartition partition : partitions) {
							String absPathDir = dir.getAbsolutePath();
							if (absPathDir.startsWith(partition.getFile()
							                                   .getAbsolutePath())
									&& !partition.isExcluded()) {
								exists = true;
								break;
							}
						}
						if (!exists) {
							addPartitionIfReadable(partitions, dir.getAbsolutePath(), "Application Files");
						}
					}
				}
			}
			Tracer.logVerbose(TAG, "end search Sd on 19");
		}
	}

	public static void searchExternalDirsApi21(@NonNull List<MountedPartition> partitions, Context context) {
		if(Compatibility.getSdkVersion() >= 21) {
			Tracer.logVerbose(TAG, "start search ext Sd on 21 ");
			// Same covering check as the API 19 search, applied to media directories and labeled
			// Media Directories.
			File [] dirs = Compatibility.getExternalMediaDirs(context);
			if (dirs != null) {
				for (File dir : dirs) {
					if (dir != null) {
						boolean exists = false;
						for (MountedPartition partition : partitions) {
							String absPathDir = dir.getAbsolutePath();
							if (absPathDir.startsWith(partition.getFile()
							                                   .getAbsolutePath())
									&& !partition.isExcluded()) {
								exists = true;
								break;
							}
						}
						if (!exists) {
							addPartitionIfReadable(partitions, dir.getAbsolutePath(), "Media Directories");
						}
					}
				}
			}
			Tracer.logVerbose(TAG, "end search Sd on 21");
		}
	}

	public static void addPartitionIfReadable(@NonNull List<MountedPartition> partitions,
	                                          @NonNull String path,
	                                          @NonNull String type) {
		// Empty paths and missing or unreadable files add nothing. Duplicates are judged by
		// MountedPartition.equals, and new entries go to the end with writability taken from
		// canWrite.
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists() && file.canRead()) {
				MountedPartition mountedPartition = new MountedPartition(type,
				                                                         file, "UNKNOWN");
				if (!partitions.contains(mountedPartition)) {
					mountedPartition.setWritable(file.canWrite());
					addPartition(partitions, mountedPartition, false);
				}
			}
		}
	}

	public static void readMountedPartitions(@NonNull List<MountedPartition> partitions) {

		BufferedReader bufferedReader = null;

		try {
			bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));

			String line;

			while ((line = bufferedReader.readLine()) != null) {

				Tracer.logVerbose(TAG, "Found line: " + line);

				// Fields are device, mount point, filesystem type and options, with the device
				// held in type. For example, tmpfs /dev tmpfs rw 0 0 stops at the first check
				// because tmpfs is listed.
				StringTokenizer st = new StringTokenizer(line, " ");

				String type = st.nextToken();
				if (containsElement(IGNORED_FS_TYPES, type)) {
					continue;
				}

				// A line like /dev/fuse /storage/emulated fuse rw passes this check and the name
				// and filesystem checks, so it is added if readable.
				if (type.startsWith("/dev/block/")) {
					continue;
				}

				String path = st.nextToken();

				if (pathContainsAny(path, IGNORED_DIR_NAMES)) {
					continue;
				}

				String knownFS = st.nextToken();

				if (containsElement(IGNORED_VIRTUAL_FS_TYPES, knownFS)) {
					continue;
				}

				Tracer.logVerbose(TAG, "File test : " + type + " with path "
				                       + path);

				File directory = new File(path);
				if (!directory.canRead()) {
					continue; // skipping problem file
				} else {
					Tracer.logVerbose(TAG, "Looks good : " + type);
				}

				MountedPartition partition = new MountedPartition(type,
				                                                  directory, knownFS);

				// The first rw or ro option decides. For rw,nosuid, readOnly becomes false; when
				// neither option appears, setReadOnly is not called and the constructor's default
				// stays.
				String mode = st.nextToken();
				StringTokenizer modesTokenizer = new StringTokenizer(mode, ",");
				while (modesTokenizer.hasMoreTokens()) {
					String nextMode = modesTokenizer.nextToken();
					if (nextMode.equals("rw")) {
						partition.setReadOnly(false);
						break;
					} else if (nextMode.equals("ro")) {
						partition.setReadOnly(true);
						break;
					}
				}

				partitions.add(partition);
			}
		} catch (Exception e) {
			Tracer.logError(TAG, e.getMessage());
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
		}

		// Runs even when /proc/mounts could not be read, so a primary entry is placed at index 0
		// even when no mount line was kept.
		addPrimaryExternalStorage(partitions);
		Tracer.logVerbose(TAG, " <<----- ");

	}

	private static void addPrimaryExternalStorage(List<MountedPartition> partitions) {
		File extFile = Environment.getExternalStorageDirectory();

		Tracer.logVerbose(TAG, "UpTyF: found external: " + extFile);

		boolean found = false;
		for (MountedPartition partition : partitions) {
			// The matched entry is removed and re-added at index 0 through addPartition, which
			// also reclassifies it. The break right after stops the for-each iterator from
			// advancing over the changed list, which would throw ConcurrentModificationException.
			if (partition.getFile().equals(extFile)) {
				partition.setPrimary(true);
				partitions.remove(partition);
				addPartition(partitions, partition, true);
				found = true;
				break;
			}
		}

		if (!found) {
			Tracer.logVerbose(TAG, "Primary not found ");
			// Without a matching mount entry, a new one is built from Environment's external
			// storage state. addPartition then applies its own type, removable and emulated rules
			// to it.
			MountedPartition partition = new MountedPartition("SDCard1",
			                                                  extFile, "UNKNOWN");
			partition.setPrimary(true);
			partition.setEmulated(Compatibility.isExternalStorageEmulated());
			partition.setType(partition.isEmulated() ? Type.INTERNAL
			                                         : Type.EXTERNAL);
			partition.setRemovable(Environment.isExternalStorageRemovable());
			partition.setReadOnly(Environment.getExternalStorageState()
			                                 .equals(Environment.MEDIA_MOUNTED_READ_ONLY));

			addPartition(partitions, partition, true);
		}
	}

	private static <T> boolean containsElement(T[] array, T element) {
		boolean result = false;
		for (T currElement : array) {
			if (currElement.equals(element)) {
				result = true;
				break;
			}
		}
		return result;
	}

	private static boolean pathContainsAny(String path, String[] array) {
		boolean result = false;

		StringTokenizer st = new StringTokenizer(path, File.separator);
		while (st.hasMoreElements()) {
			String currElement = st.nextToken();
			for (String arrayElement : array) {
				if (currElement.equals(arrayElement)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	private static void addPartition(List<MountedPartition> partitions,
	                                 MountedPartition partition, boolean addAsFirst) {
		Type type = detectType(partition);

		partition.setType(type);

		// The primary external directory takes its removable flag from Environment. Every other
		// entry is removable unless it is INTERNAL, so USB and EXTERNAL entries count as
		// removable.
		if (partition.getFile().equals(Environment.getExternalStorageDirectory())) {
			partition.setRemovable(Environment.isExternalStorageRemovable());
		} else {
			partition.setRemovable(type != Type.INTERNAL);
		}

		partition.setEmulated(type == Type.INTERNAL);
		if (addAsFirst) {
			partitions.add(0, partition);
		} else {
			partitions.add(partition);
		}
	}

	private static Type detectType(MountedPartition partition) {

		// Checked in order. Emulated primary storage is INTERNAL first, so it is never labeled
		// USB. Otherwise a lower-cased path containing usb, such as /mnt/media_rw/USBdisk, gives
		// USB, and anything else is EXTERNAL.
		if (partition.getFile().equals(Environment.getExternalStorageDirectory())
				&& Compatibility.isExternalStorageEmulated()) {
			return Type.INTERNAL;
		}

		if (!TextUtils.isEmpty(partition.getFile().getAbsolutePath())
				&& partition.getFile().getAbsolutePath().toLowerCase()
				            .contains("usb")) {
			return Type.USB;
		}

		return Type.EXTERNAL;
	}
}
