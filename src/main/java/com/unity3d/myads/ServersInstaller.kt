/*
 * Writes a fixed set of server entries into a Minecraft external servers list under the app's data
 * directory, once per app version. install starts a background coroutine that checks a stored
 * version code. It then reads the list file and strips each line's leading number so entries can
 * be compared. Only entries not already present are appended, numbered after the existing count.
 * Any exception inside the coroutine is caught and printed, so failures never reach the caller.
 */
package com.unity3d.myads

import android.content.Context
import androidx.collection.ArraySet
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.LineNumberReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the Context, which is used for preferences, package info and the data directory.
 */
class ServersInstaller(private val context: Context) {

    /**
     * Returns at once; the work runs on a new IO-dispatched scope that is not kept or cancelled,
     * so the caller cannot wait for it or stop it.
     */
    fun install() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {

            try {
                // Servers are only installed once per app version
                PreferenceManager.getDefaultSharedPreferences(context).apply {
                    val version =
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                    // On first run nothing is stored, so 0 is used and any positive version code
                    // goes on to install.
                    val prevVersion = this.getInt("mod_version", 0)
                    // Returning here ends the coroutine and skips all file work for a version
                    // already handled.
                    if (prevVersion >= version) {
                        return@launch
                    }
                    // The new version is saved before the file is read or written.
                    edit().putInt("mod_version", version).apply()
                }

                // Each entry starts with a colon and holds name, host and port fields separated by
                // colons, and some add a fourth numeric field; the line number is put in front
                // later.
                val sampServers = ArraySet<String>().apply {
                    // Russian
                    add(":§l§a#1 Сервер (RU):play1.server.example:19132:1568120063")
                    add(":§l§a#2 Сервер (RU):play2.server.example:19132:1568120044")
                    add(":§l§a#4 Сервер (RU):play3.server.example:19132:1568120032")
                    add(":§l§a#5 Craftersmc :play.craftersmc.net:19132")
                    add(":§l§a#1 Complex Gaming :mps.mc-complex.com:19132")
                    add(":§l§a#2 WASDCRAFT		 :play4.server.example:61291")
                    add(":§l§a#3 MCHub :pe.mchub.com:19132")
                    add(":§l§a# AkumaMC :bedrock.akumamc.net:19132")
                    add(":§l§a# NetherGames Network :play.nethergames.org:19132")
                    add(":§l§a# FadeCloud :mp.fadecloud.com:19132")
                    add(":§l§a# Havoc Games - The Mining Dead :pocket.havoc.games:19132")
                    add(":§l§a# HyperLands :play.hyperlandsmc.net:19132")
                    add(":§l§a# Vortex Network :bedrock.vortexnetwork.net:19132")
                    add(":§l§a# Plutonium :mcpe.plutonium.best:19132")
                    add(":§l§a# LemonCloud :mps.lemoncloud.net:19132")
                    add(":§l§a# JackpotMC :bedrock.jackpotmc.com:19132")
                    add(":§l§a# Rede Revo :jogar.rederevo.com:19132")
                    add(":§l§a# Twerion :bedrock.twerion.net:19132")
                    add(":§l§a# Zeqa Practice :zeqa.net:19132")
                    add(":§l§a# SaloonNetwork.com Türk Hub Sunucu! :play.saloonnetwork.com:19132")
                    add(":§l§a# Overy - Skyblock :play.overymc.fr:19132")
                    add(":§l§a# EmperialsPE // ESPE :play.emperials.net:19132")
                    add(":§l§a# MineWave :br.minewave.net:19132")
                    add(":§l§a# 7TogkSMP Revolution :play.7togkmc.id:19132")
                    add(":§l§a# KirizaNetwork :play.kirizanetwork.xyz:19132")
                    add(":§l§a# Türk MuzCraft MCPE.MUZCRAFT.COM	 :mcpe.muzcraft.com:19132")
                    add(":§l§a# RulerCraft	 :play.rulercraft.com:25565")
                    add(":§l§a# FazoreCraft	 :play.fazorecraft.xyz:19132")
                    add(":§l§a# Sunrise SMP	 :play.sunrisemc.xyz:19130")
                }

                // filesDir.parentFile is the app's own data directory, so the list sits beside
                // files rather than inside it.
                val externalServersDir =
                    File(context.filesDir.parentFile, "games/com.mojang/minecraftpe")
                if (!externalServersDir.exists()) {
                    externalServersDir.mkdirs()
                }
                val externalServersFile = File(externalServersDir, "external_servers.txt")
                if (!externalServersFile.exists()) {
                    externalServersFile.createNewFile()
                }

                // Holds existing entries in the same colon-leading form as the built-in set.
                val servers = mutableSetOf<String>()

                // Existing entries are compared without their leading line number
                LineNumberReader(FileReader(externalServersFile)).use { lnr ->
                    while (true) {
                        // For example "3:name:host:19132" becomes ":name:host:19132". readLine
                        // returns null at end of file, and the elvis break then leaves the loop.
                        servers.add(lnr.readLine()?.replaceFirst("^\\d+:".toRegex(), ":") ?: break)
                    }
                }
                // The match is on the exact string, so an entry that differs only in spacing
                // counts as new.
                val targetServersSamp = sampServers.filterNot { servers.contains(it) }
                // The file is opened in append mode, so existing lines stay as they are.
                FileWriter(externalServersFile, true).use { writer ->
                    targetServersSamp.forEachIndexed { index, serverUrl ->
                        val lineNumber = servers.size + index + 1
                        // With 3 existing entries and 2 new ones, the new lines are numbered 4 and
                        // 5. Because each entry begins with a colon, a line reads like
                        // "4:name:host:port".
                        writer.write("${lineNumber}$serverUrl\n")
                    }
                }
            } catch (e: Exception) {
                // The stack trace is the only sign of failure; nothing is reported back to the
                // caller.
                e.printStackTrace()
            }

        }
    }


}
